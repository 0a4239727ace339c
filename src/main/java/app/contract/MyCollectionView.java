/*
 * Declares the collection screen callbacks: a MyCollectionBean result and SimpleBean
 * acknowledgements for batch deletion and single removal.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.MyCollectionBean;
import com.ixleto.preread.bean.SimpleBean;

public interface MyCollectionView extends BaseView {
    void showMyCollection(MyCollectionBean myCollectionBean);
    void onBatchDeleted(SimpleBean simpleBean);
    void onCollectionRemoved(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> provideTransformer();
}
