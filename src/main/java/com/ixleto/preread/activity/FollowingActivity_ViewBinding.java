/*
 * Binds FollowingActivity's four view fields. iv_back and rv_head also get debounced click
 * listeners that forward to onViewClicked. Those two views are kept in fields so that unbind can
 * remove their listeners.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomTablayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FollowingActivity_ViewBinding implements Unbinder {
  public FollowingActivity target;

  /**
   * Held only so that unbind can detach the listener from this view.
   */
  public View ivBackView;

  public View rvHeadView;

  @UiThread
  public FollowingActivity_ViewBinding(final FollowingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until the main thread has
    // handled the previous one, which stops a double tap from calling finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEnhanceTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mEnhanceTabLayout'", CustomTablayout.class);
    view = Utils.findRequiredView(source, R.id.rv_head, "field 'rvHead' and method 'onViewClicked'");
    target.rvHead = Utils.castView(view, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    rvHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpFollowing = Utils.findRequiredViewAsType(source, R.id.vp_following, "field 'vpFollowing'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.mEnhanceTabLayout = null;
    target.rvHead = null;
    target.vpFollowing = null;

    // Removing the listeners means the views no longer hold the anonymous classes, which still
    // reference target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rvHeadView.setOnClickListener(null);
    rvHeadView = null;
  }
}
