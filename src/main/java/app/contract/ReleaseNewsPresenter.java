/*
 * Binds a presenter type to ReleaseNewsView without declaring any request methods.
 */
package app.contract;

import app.api.base.BasePresenter;

public abstract class ReleaseNewsPresenter extends BasePresenter<ReleaseNewsView> {

}
