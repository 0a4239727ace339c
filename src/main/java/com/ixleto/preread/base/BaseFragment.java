/*
 * Spreads a fragment's setup over its lifecycle. onAttach stores the host, onCreate registers with
 * EventBus, and onCreateView inflates, binds, creates the presenter once and runs initData each
 * time. onDestroyView releases only the view bindings, while onDestroy unregisters and detaches
 * the presenter. The presenter therefore outlives a recreated view.
 */
package com.ixleto.preread.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.util.NavRequest;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment: inflates the layout, binds its views (the fragment's _ViewBinding),
 * creates and attaches the presenter and runs initData, all before onViewCreated.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends RxFragment {

    public P presenter;
    /**
     * Both are set in onAttach: hostContext is the context passed in, and mActivity is the host
     * activity.
     */
    public Context hostContext;
    public Activity mActivity;
    public Unbinder unbinder;
    public FragmentCallback callback;

    /**
     * Implemented by fragments that hand themselves to setCallback.
     */
    public interface FragmentCallback {
    }

    public abstract int getLayoutId();

    /**
     * May return null: the fragment then has no presenter. hostContext is set when it is called.
     */
    public abstract P createPresenter();

    public abstract V createView();

    public abstract void initData();

    /**
     * True registers the fragment with EventBus while it lives, so eventBusDispose receives every
     * posted NavRequest.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusDispose(NavRequest request) {
    }

    public P getPresenter() {
        return presenter;
    }

    public void setCallback(FragmentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // The presenter is created only on the first view creation; a recreated view reuses it
        // without attaching again.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                presenter.attachView(createView());
            }
        }
        // initData runs each time the view is built, so it must cope with repeated calls on
        // freshly bound views.
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Only the bindings are released here; the presenter and the EventBus registration stay
        // until onDestroy.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering here pairs with registering in onCreate, so events keep arriving while the
        // view is destroyed.
        if (isEventBusEnabled()) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
