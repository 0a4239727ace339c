/*
 * Connects MemberActivity's view fields to the inflated layout and sends back-arrow taps to
 * onViewClicked; unbind undoes it. The constructor looks up each required id in source and stores
 * the view on target. The back arrow is also kept in ivBackView so unbind can detach its listener
 * after target's fields are cleared.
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

public class MemberActivity_ViewBinding implements Unbinder {
  public MemberActivity target;

  /**
   * Kept apart from target.ivBack because unbind nulls target's fields before removing this
   * listener.
   */
  public View ivBackView;

  @UiThread
  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    target.statusbarutilFakeStatusBarView = Utils.findRequiredView(source, R.id.statusbarutil_fake_status_bar_view, "field 'statusbarutilFakeStatusBarView'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debounced: a tap that arrives before the debouncer resets is ignored, so a quick double tap
    // closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.ryMember = Utils.findRequiredViewAsType(source, R.id.ry_member, "field 'ryMember'", RecyclerView.class);
    target.smMember = Utils.findRequiredViewAsType(source, R.id.sm_member, "field 'smMember'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberActivity target = this.target;
    // A second call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbarutilFakeStatusBarView = null;
    target.llStatus = null;
    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.rvHead = null;
    target.ryMember = null;
    target.smMember = null;

    // Drops the listener, which holds target, so the activity is not kept reachable through the
    // view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
