/*
 * Declares requests for the collection list, for removing one entry and for batch deleting, bound
 * to MyCollectionView.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;

public abstract class MyCollectionPresenter extends BasePresenter<MyCollectionView>{
    /**
     * Uses an Object-valued map, unlike the other two methods, so it can carry values that are not
     * strings.
     */
    public abstract void requestBatchDelete(HashMap<String, Object> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestCollectionRemove(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
    public abstract void requestMyCollection(HashMap<String, String> map, boolean isShowLoading, boolean isShowFileView);
}
