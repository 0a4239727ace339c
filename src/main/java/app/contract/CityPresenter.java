/*
 * Declares the presenter contract for loading a city list, bound to CityView.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class CityPresenter extends BasePresenter<CityView> {
    public abstract void requestCityList(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
}
