package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

public abstract class ProfileSavePresenter extends BasePresenter<LabelsView> {

    /**
     * saveProfile takes String values, while updateProfile takes Object values in its map.
     */
    public abstract void saveProfile(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void updateProfile(HashMap<String, Object> map, boolean isShowLoading, boolean isCancelable);
}
