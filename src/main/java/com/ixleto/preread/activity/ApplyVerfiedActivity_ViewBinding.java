/*
 * Connects ApplyVerfiedActivity to its layout: finds each required view by id, stores it in the
 * activity's fields, and makes the back image call onViewClicked through a debouncing listener.
 * unbind clears those fields and the listener, and throws if called again.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomTablayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ApplyVerfiedActivity_ViewBinding implements Unbinder {
  public ApplyVerfiedActivity target;

  public View ivBackView;

  @UiThread
  public ApplyVerfiedActivity_ViewBinding(ApplyVerfiedActivity target, View source) {
    this.target = target;

    View view;
    // The status bar view is stored as a plain View with no cast; every view here is required, so
    // a missing id throws during construction.
    target.statusbarutilFakeStatusBarView = Utils.findRequiredView(source, R.id.statusbarutil_fake_status_bar_view, "field 'statusbarutilFakeStatusBarView'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTablayout.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.vpVerfied = Utils.findRequiredViewAsType(source, R.id.vp_verfied, "field 'vpVerfied'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ApplyVerfiedActivity target = this.target;
    // target is null after the first unbind, which is how a repeat call is caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbarutilFakeStatusBarView = null;
    target.llStatus = null;
    target.ivBack = null;
    target.tabLayout = null;
    target.rvHead = null;
    target.vpVerfied = null;

    // Only the back image had a listener, so only its reference needs clearing.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
