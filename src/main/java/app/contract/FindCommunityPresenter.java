/*
 * Declares two requests, applying to join and finding communities, each taking a string map and
 * two display flags, bound to FindCommunityView.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class FindCommunityPresenter extends BasePresenter<FindCommunityView>{
    public abstract void requestApplyJoin(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestFindCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);

}
