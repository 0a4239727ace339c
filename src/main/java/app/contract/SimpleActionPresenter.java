/*
 * Account bind and unbind requests share one signature. Both report to SimpleActionView, whose
 * callbacks take only a SimpleBean.
 */
package app.contract;

import app.api.base.BasePresenter;

import java.util.HashMap;

/**
 * Contract for actions with a simple response
 */
public abstract class SimpleActionPresenter extends BasePresenter<SimpleActionView> {

    public abstract void bindAccount(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);

    public abstract void unbindAccount(HashMap<String, String> map, boolean isShowLoading, boolean isCancelable);
}
