/*
 * Binds a presenter type to FollowView but declares no request methods.
 */
package app.contract;

import app.api.base.BasePresenter;

public abstract class FollowPresenter2 extends BasePresenter<FollowView>{

}
