/*
 * Declares one generic item action request whose map values are Objects, not Strings.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class ItemActionPresenter extends BasePresenter<ItemActionView> {
    public abstract void requestItemAction(HashMap<String, Object> map, boolean isShowLoading, boolean isShowFileView);
}
