/*
 * Declares callbacks for a dynamic feed: showing a DynamicBean, and SimpleBean acknowledgements
 * for liking, unliking and deleting an entry.
 */
package app.contract;

import app.api.base.BaseView;
import com.ixleto.preread.bean.DynamicBean;
import com.ixleto.preread.bean.SimpleBean;

public interface DynamicView extends BaseView{
    void showDynamic(DynamicBean dynamicBean);
    void onDynamicUnliked(SimpleBean simpleBean);
    void onDynamicLiked(SimpleBean simpleBean);
    void onDynamicDeleted(SimpleBean simpleBean);
    <T> io.reactivex.ObservableTransformer<T, T> bindLifecycle();
}
