/*
 * Looks up six views of H5Activity by id and assigns them to its fields, and unbind sets those
 * fields back to null. No click listeners are attached here.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import butterknife.internal.Utils;

public class H5Activity_ViewBinding implements Unbinder {
  public H5Activity target;

  @UiThread
  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    // The quoted field name is used only in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.webLinear = Utils.findRequiredViewAsType(source, R.id.web_linear, "field 'webLinear'", LinearLayout.class);
    // The field llH5Satus is bound to the view id ll_H5status.
    target.llH5Satus = Utils.findRequiredViewAsType(source, R.id.ll_H5status, "field 'llH5Satus'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    H5Activity target = this.target;
    // A second unbind call throws here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.rvHead = null;
    target.webLinear = null;
    target.llH5Satus = null;
  }
}
