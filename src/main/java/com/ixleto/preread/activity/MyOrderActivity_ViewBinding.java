/*
 * Copies the order screen's header views, tab bar and pager from a root view into
 * MyOrderActivity's fields. It routes taps on the back image to onViewClicked, which closes the
 * activity. unbind nulls the fields, detaches that listener, and may run only once per binding.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomTablayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  public MyOrderActivity activity;

  /**
   * Held so unbind can remove the listener set on the back image.
   */
  public View backView;

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity activity, View view) {
    this.activity = activity;

    // Fetched untyped once because the same view serves as both the ivBack field and the click
    // target.
    View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v){
        // The debouncing listener drops rapid repeat taps. MyOrderActivity.onViewClicked takes no
        // argument, so the tapped view is not passed on.
        activity.onViewClicked();
      }
    });
    activity.tvHeadtitle = Utils.findRequiredViewAsType(view, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    activity.tvHeadfinish = Utils.findRequiredViewAsType(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    activity.rvHead = Utils.findRequiredViewAsType(view, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", CustomTablayout.class);
    activity.vpOrder = Utils.findRequiredViewAsType(view, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity activity = this.activity;
    // The first unbind clears the activity reference, which makes a repeated unbind throw here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.tvHeadtitle = null;
    activity.tvHeadfinish = null;
    activity.rvHead = null;
    activity.tabLayout = null;
    activity.vpOrder = null;

    // Removes the listener that captures the activity, so the back view no longer refers to it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
