/*
 * Connects the views of the find-community layout to FindCommunityActivity's public fields and
 * routes back-button clicks to its onViewClicked. The constructor looks up each view by id and
 * throws if one is missing or of the wrong type. unbind clears those fields, detaches the click
 * listener and may be called only once per binding.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which treats the null as the sign that the
     * bindings are already cleared.
     */
    public FindCommunityActivity target;

    public View ivBackView;

    @UiThread
    public FindCommunityActivity_ViewBinding(final FindCommunityActivity target, View source) {
        this.target = target;

        View view;
        target.statusbarutilFakeStatusBarView = Utils.findRequiredView(source, R.id.statusbarutil_fake_status_bar_view, "field 'statusbarutilFakeStatusBarView'");
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        // The back button is both a field and a click source, so it is found as a plain View and
        // then cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so that unbind() can detach the listener later.
        ivBackView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
        target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
        target.ryClass = Utils.findRequiredViewAsType(source, R.id.ry_class, "field 'ryClass'", RecyclerView.class);
        target.ryCommunity = Utils.findRequiredViewAsType(source, R.id.ry_community, "field 'ryCommunity'", RecyclerView.class);
        target.smFindCommunity = Utils.findRequiredViewAsType(source, R.id.sm_find_community, "field 'smFindCommunity'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FindCommunityActivity target = this.target;
        // A second unbind throws instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusbarutilFakeStatusBarView = null;
        target.llStatus = null;
        target.ivBack = null;
        target.tvHeadtitle = null;
        target.tvHeadfinish = null;
        target.rvHead = null;
        target.ryClass = null;
        target.ryCommunity = null;
        target.smFindCommunity = null;

        // Removing the listener drops its reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
