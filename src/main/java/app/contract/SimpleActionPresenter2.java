/*
 * Declares one generic action request whose map values are Objects rather than Strings.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class SimpleActionPresenter2 extends BasePresenter<SimpleActionView2>{
    public abstract void requestSimpleAction(HashMap<String, Object> map, boolean isShowLoading, boolean isShowFileView);
}
