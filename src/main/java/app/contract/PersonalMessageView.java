/*
 * Personal messages arrive as a PersonalMessageBean, while delete, mark-read and message-read
 * outcomes each arrive as a SimpleBean. AuthorPresenterBase is typed to this view but declares no
 * requests.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.PersonalMessageBean;
import com.ixleto.preread.bean.SimpleBean;

import io.reactivex.ObservableTransformer;

/**
 * View interface for personal message operations
 */
public interface PersonalMessageView extends BaseView {

    void onPersonalMessages(final PersonalMessageBean personalMessageBean);

    void onDeleteSuccess(final SimpleBean simpleBean);

    void onMarkReadSuccess(final SimpleBean simpleBean);

    void onMessageRead(final SimpleBean simpleBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
