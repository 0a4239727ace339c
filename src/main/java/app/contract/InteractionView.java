/*
 * Receives InteractionPresenter's two results, an InteractionCountBean and a MessageReadBean. This
 * onMessageRead takes a MessageReadBean, unlike PersonalMessageView's onMessageRead, which takes a
 * SimpleBean despite the shared name.
 */
package app.contract;

import app.api.base.BaseView;

import com.ixleto.preread.bean.InteractionCountBean;
import com.ixleto.preread.bean.MessageReadBean;

import io.reactivex.ObservableTransformer;

/**
 * View interface for interaction operations
 */
public interface InteractionView extends BaseView {

    void onInteractionCount(final InteractionCountBean interactionCountBean);

    void onMessageRead(final MessageReadBean messageReadBean);

    <T> ObservableTransformer<T, T> provideTransformer();
}
