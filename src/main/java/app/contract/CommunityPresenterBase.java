/*
 * Fixes the attached view type to CommunityView and leaves its single request, loadCommunity, to
 * subclasses.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

/**
 * Contract for community tasks
 */

public abstract class CommunityPresenterBase extends BasePresenter<CommunityView> {

    public abstract void loadCommunity(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
