/*
 * Looks up the fans screen's header views, list and refresh layout by id in the given root view,
 * stores them in MyFansActivity's fields, and nulls them in unbind. It sets no click listener;
 * MyFansActivity wires its own back handler in initEvents.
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
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansActivity_ViewBinding implements Unbinder {
  public MyFansActivity activity;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity activity, View view) {
    this.activity = activity;

    // Each required lookup throws if the id is absent or of another type, and the exception
    // message names the field given here.
    activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    activity.tvHeadtitle = Utils.findRequiredViewAsType(view, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    activity.tvHeadfinish = Utils.findRequiredViewAsType(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    activity.rvHead = Utils.findRequiredViewAsType(view, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    activity.ryMyfans = Utils.findRequiredViewAsType(view, R.id.ry_myfans, "field 'ryMyfans'", RecyclerView.class);
    activity.smMyfans = Utils.findRequiredViewAsType(view, R.id.sm_myfans, "field 'smMyfans'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansActivity activity = this.activity;
    // After the first unbind the activity reference is null, so a second unbind throws instead of
    // running again.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivBack = null;
    activity.tvHeadtitle = null;
    activity.tvHeadfinish = null;
    activity.rvHead = null;
    activity.ryMyfans = null;
    activity.smMyfans = null;
  }
}
