/*
 * Generated-style view binding for MyTagsActivity: the constructor finds each required view in the
 * source view, assigns it to the matching public field on the activity, and wires four of them
 * (back, header finish, select-all, finish) to the activity's single onViewClicked(View). The four
 * view references kept here exist only so unbind can detach their listeners. The constructor must
 * run on the UI thread after the layout is inflated. unbind must be called at most once, after
 * which the activity fields are null.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomGridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Butter Knife's Unbinder so the owner can release every view reference and click
 * listener in one call.
 */
public class MyTagsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public MyTagsActivity target;
    /**
     * Kept only so unbind can remove the click listener from the back view.
     */
    public View backView;
    public View headFinishView;
    public View selectAllView;
    public View finishView;

    @UiThread
    public MyTagsActivity_ViewBinding(final MyTagsActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // goes into that error message, so a layout missing iv_back fails here rather than later
        // with a null field.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and reports the field name if the type
        // in the layout differs.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                // All four clickable views share this one handler, so the activity has to tell
                // them apart by the clicked view's id.
                target.onViewClicked(p1);
            }
        });
        target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
        target.tvHeadfinish = Utils.castView(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
        this.headFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // rvHead, tvSelecttags, tvSelecttiptag and gvTags get no listener, so they need no
        // reference kept for unbind.
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
        target.tvSelecttags = Utils.findRequiredViewAsType(source, R.id.tv_selecttags, "field 'tvSelecttags'", TextView.class);
        target.tvSelecttiptag = Utils.findRequiredViewAsType(source, R.id.tv_selecttiptag, "field 'tvSelecttiptag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_selectall, "field 'btnSelectall' and method 'onViewClicked'");
        target.btnSelectall = Utils.castView(view, R.id.btn_selectall, "field 'btnSelectall'", Button.class);
        this.selectAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.gvTags = Utils.findRequiredViewAsType(source, R.id.gv_tags, "field 'gvTags'", CustomGridView.class);
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        this.finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTagsActivity target = this.target;
        // A second unbind call lands here because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the views, so the guard above catches any repeat call even if a
        // later step throws.
        this.target = null;
        target.ivBack = null;
        target.tvHeadtitle = null;
        target.tvHeadfinish = null;
        target.rvHead = null;
        target.tvSelecttags = null;
        target.tvSelecttiptag = null;
        target.btnSelectall = null;
        target.gvTags = null;
        target.btnFinish = null;
        // Listeners are removed before the references are dropped so the anonymous listeners,
        // which hold the activity, no longer keep it reachable from the views.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.headFinishView.setOnClickListener(null);
        this.headFinishView = null;
        this.selectAllView.setOnClickListener(null);
        this.selectAllView = null;
        this.finishView.setOnClickListener(null);
        this.finishView = null;
    }
}
