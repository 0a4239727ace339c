/*
 * Connects SelectCityActivity's fields to the views of its inflated layout and forwards clicks on
 * the back arrow and the finish text to onViewClicked. The constructor does every lookup at once
 * and fails on any missing required id. unbind clears the activity's view fields and the two
 * stored listeners, and it may run only once.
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
 * Looks up SelectCityActivity's views and wires its click handlers. unbind() undoes all of this.
 */
public class SelectCityActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws IllegalStateException.
   */
  public SelectCityActivity target;

  /**
   * Click views are kept in fields so unbind() can detach their listeners later.
   */
  public View ivBackView;

  public View tvHeadfinishView;

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source. The quoted text names the field
    // and method in that error message.
    target.statusbarutilFakeStatusBarView = Utils.findRequiredView(source, R.id.statusbarutil_fake_status_bar_view, "field 'statusbarutilFakeStatusBarView'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // A single lookup serves both the field cast and the click listener, so the stored view is the
    // same object the field holds.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
    target.tvHeadfinish = Utils.castView(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    tvHeadfinishView = view;
    // The finish text forwards here too, although onViewClicked acts only on the back arrow id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.ryProvince = Utils.findRequiredViewAsType(source, R.id.ry_province, "field 'ryProvince'", RecyclerView.class);
    target.ryCity = Utils.findRequiredViewAsType(source, R.id.ry_city, "field 'ryCity'", RecyclerView.class);
    target.smCity = Utils.findRequiredViewAsType(source, R.id.sm_city, "field 'smCity'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before anything else, so a repeat call fails at the check and
    // touches nothing.
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbarutilFakeStatusBarView = null;
    target.llStatus = null;
    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.rvHead = null;
    target.ryProvince = null;
    target.ryCity = null;
    target.smCity = null;

    // Listeners are detached through the stored views, because the activity's own view fields were
    // already nulled above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadfinishView.setOnClickListener(null);
    tvHeadfinishView = null;
  }
}
