/*
 * Binds a presenter type to OrderView but declares no request methods.
 */
package app.contract;

import app.api.base.BasePresenter;

public abstract class OrderPresenter extends BasePresenter<OrderView> {
}
