/*
 * Base fragment that delays loadData until the fragment is both shown and has a view, and reports
 * visibility changes through onUserVisible. Visibility comes from setUserVisibleHint, which may be
 * called before the view exists; in that case it returns early and onViewCreated performs the
 * pending first load. firstLoad limits loadData to one call per instance lifetime, and loaded
 * records whether the last report was visible, so a hide is reported only after a show. onCreate
 * and onDestroy reset all four fields, and subclasses override loadData, onUserVisible and the
 * BaseFragment hooks, which here return null or 0.
 */
package com.ixleto.preread.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixleto.preread.base.BaseFragment;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

/**
 * 此处使用懒加载的方式实现fragment的数据加载
 */
public class LazyFragment extends BaseFragment {

    //是否第一次加载
    public boolean firstLoad;
    // 当前Fragment是否处于可见状态
    public boolean loaded;
    public View rootView2;
    //是否使用缓存view，默认使用
    public boolean useCachedView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firstLoad = true;
        loaded = false;
        rootView2 = null;
        useCachedView = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        firstLoad = true;
        loaded = false;
        rootView2 = null;
        useCachedView = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view is remembered. Since onDestroyView does not clear rootView2, a
        // recreated view skips this block and does not trigger loadData again.
        if (rootView2 == null) {
            rootView2 = view;
            if (getUserVisibleHint()) {
                if (firstLoad) {
                    loadData();
                    firstLoad = false;
                }
                onUserVisible(true);
                loaded = true;
            }
        }
        // With useCachedView set, the base class receives the first remembered view, not the newly
        // passed one.
        super.onViewCreated(useCachedView ? rootView2 : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 确保可见时触发用户的onUserVisible回调

        if (rootView2 == null) {
            // view尚未创建，等到onViewCreated时再处理
            return;
        }
        // 可见，但是并没有加载过
        if (firstLoad && isVisibleToUser) {
            loadData();
            firstLoad = false;
        }
        if (isVisibleToUser) {
            onUserVisible(true);
            loaded = true;
        } else if (loaded) {
            loaded = false;
            onUserVisible(false);
        }
    }

    /**
     * 首次可见时加载数据
     */
    public void loadData() {
    }

    /**
     * 可见看不见的处理
     */
    public void onUserVisible(boolean visible) {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
    }
}
