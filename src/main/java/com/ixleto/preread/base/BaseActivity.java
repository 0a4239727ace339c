/*
 * Drives each screen's startup in onCreate in a fixed order: layout, view binding, presenter
 * creation and attachment, optional EventBus registration, then initData and initEvents. onDestroy
 * undoes these steps. Because binding comes before initData, subclasses may use bound fields
 * there, and initEvents can rely on what initData built.
 */
package com.ixleto.preread.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.util.NavRequest;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds its views (the screen's _ViewBinding), creates and
 * attaches the presenter, then runs initData and initEvents.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity {

    public P presenter;
    public Unbinder unbinder;
    /**
     * Set only through setCallback; this class never reads it.
     */
    public ActivityCallback callback2;

    /**
     * Implemented by screens that hand themselves to setCallback.
     */
    public interface ActivityCallback {
    }

    public abstract int getLayoutId();

    /**
     * May return null: the screen then has no presenter.
     */
    public abstract P createPresenter();

    public abstract V createView();

    public abstract void initData();

    public void initEvents() {
    }

    /**
     * True registers the screen with EventBus while it lives, so eventBusDispose receives every
     * posted NavRequest.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Delivered on the main thread; subclasses override it and call super, as HomeActivity does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusDispose(NavRequest request) {
    }

    public P getPresenter() {
        return presenter;
    }

    public void setCallback(ActivityCallback callback) {
        this.callback2 = callback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        presenter = createPresenter();
        if (presenter != null) {
            // createView is called only when a presenter exists, and its result is what the
            // presenter is attached to.
            presenter.attachView(createView());
        }
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        initData();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        // isEventBusEnabled must return the same value here as in onCreate, so that unregistering
        // matches the registration.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        // Unbinding comes after detachView, so the views stay set until the presenter is detached.
        unbinder.unbind();
        super.onDestroy();
    }
}
