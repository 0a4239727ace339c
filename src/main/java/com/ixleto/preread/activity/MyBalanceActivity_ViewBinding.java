/*
 * Binds MyBalanceActivity's view fields to the views under a given root and wires the back icon to
 * onViewClicked. The constructor looks up each required id, casts it, and assigns it to the
 * target's public fields. unbind later clears those fields and the click listener, and it can run
 * only once per binding.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyBalanceActivity_ViewBinding implements Unbinder {
  public MyBalanceActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  public View ivBackView;

  @UiThread
  public MyBalanceActivity_ViewBinding(final MyBalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.msmartrefresh = Utils.findRequiredViewAsType(source, R.id.msmartrefresh, "field 'msmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBalanceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.rvHead = null;
    target.mrecyclerview = null;
    target.msmartrefresh = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
