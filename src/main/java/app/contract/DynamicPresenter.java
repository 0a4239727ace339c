/*
 * Binds a presenter type to DynamicView without declaring any request methods.
 */
package app.contract;

import app.api.base.BasePresenter;

public abstract class DynamicPresenter extends BasePresenter<DynamicView>{
}
