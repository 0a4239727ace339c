/*
 * Declares two requests with identical parameters, one for interaction counts and one for
 * message-read state. Each is paired with a callback on InteractionView.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

/**
 * Contract for interaction tasks
 */

public abstract class InteractionPresenter extends BasePresenter<InteractionView> {

    public abstract void loadInteractionCount(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
    public abstract void loadMessageRead(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
