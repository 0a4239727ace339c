/*
 * Connects MyCollectionActivity's view fields to the views in its layout and sends clicks on four
 * of them to onViewClicked. The constructor finds each view by id, casts it to the field's type,
 * and fails with the given field description when a required view is missing. unbind clears those
 * fields and detaches the listeners. It may run only once: a second call throws
 * IllegalStateException, because target is already null.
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

/**
 * Keeps the clickable views in their own fields so unbind can still reach them to remove listeners
 * after the activity's fields are cleared.
 */
public class MyCollectionActivity_ViewBinding implements Unbinder {
    public MyCollectionActivity target;

    /**
     * These four fields exist only so unbind can find the views whose listeners it must remove.
     */
    public View ivBackView;
    public View tvHeadfinishView;
    public View llDeleteView;
    public View llSelectedallView;
    /**
     * Runs on the UI thread because it touches views. Every lookup is required, so a layout
     * without one of these ids fails here instead of leaving a null field.
     */
    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target, View view) {
        this.target = target;

        View iv_back = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(iv_back, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = iv_back;
        // DebouncingOnClickListener filters rapid repeated clicks. doClick passes on the view
        // itself, and onViewClicked switches on its id.
        iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadtitle = Utils.findRequiredViewAsType(view, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
        View tv_headfinish = Utils.findRequiredView(view, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
        target.tvHeadfinish = Utils.castView(tv_headfinish, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
        tvHeadfinishView = tv_headfinish;
        tv_headfinish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvHead = Utils.findRequiredViewAsType(view, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
        target.ryCollection = Utils.findRequiredViewAsType(view, R.id.ry_collection, "field 'ryCollection'", RecyclerView.class);
        target.msmartrefresh = Utils.findRequiredViewAsType(view, R.id.msmartrefresh, "field 'msmartrefresh'", SmartRefreshLayout.class);
        target.ivDeleteall = Utils.findRequiredViewAsType(view, R.id.iv_deleteall, "field 'ivDeleteall'", ImageView.class);
        target.tvSeletedstatus = Utils.findRequiredViewAsType(view, R.id.tv_seletedstatus, "field 'tvSeletedstatus'", TextView.class);
        // The view with id ll_deleteall is stored in the field llDelete. That one view is both the
        // delete button and the view updateDeleteButton enables.
        View ll_deleteall = Utils.findRequiredView(view, R.id.ll_deleteall, "field 'llDelete' and method 'onViewClicked'");
        target.llDelete = Utils.castView(ll_deleteall, R.id.ll_deleteall, "field 'llDelete'", LinearLayout.class);
        llDeleteView = ll_deleteall;
        ll_deleteall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlMycollectionBottomDialog = Utils.findRequiredViewAsType(view, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'", LinearLayout.class);
        View ll_selectedall = Utils.findRequiredView(view, R.id.ll_selectedall, "field 'llSelectedall' and method 'onViewClicked'");
        target.llSelectedall = Utils.castView(ll_selectedall, R.id.ll_selectedall, "field 'llSelectedall'", LinearLayout.class);
        llSelectedallView = ll_selectedall;
        ll_selectedall.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEmptyView = Utils.findRequiredViewAsType(view, R.id.ll_emptyview, "field 'llEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectionActivity target = this.target;
        // A second unbind finds target already null and stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvHeadtitle = null;
        target.tvHeadfinish = null;
        target.rvHead = null;
        target.ryCollection = null;
        target.msmartrefresh = null;
        target.ivDeleteall = null;
        target.tvSeletedstatus = null;
        target.llDelete = null;
        target.mLlMycollectionBottomDialog = null;
        target.llSelectedall = null;
        target.llEmptyView = null;

        // The anonymous listeners hold the activity, so removing them from the views drops those
        // references along with the field clears above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvHeadfinishView.setOnClickListener(null);
        tvHeadfinishView = null;
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        llSelectedallView.setOnClickListener(null);
        llSelectedallView = null;
    }
}
