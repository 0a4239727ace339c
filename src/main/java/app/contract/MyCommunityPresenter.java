/*
 * Binds a presenter type to MyCommunityView without declaring any request methods.
 */
package app.contract;

import app.api.base.BasePresenter;

public abstract class MyCommunityPresenter extends BasePresenter<MyCommunityView> {
}
