/*
 * Assigns each of FlashShareActivity's fifteen view fields by looking up its id in the source
 * view, and clears them all again in unbind. No click listeners are attached here, so the cancel
 * button's handler is set in initData instead.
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

import butterknife.internal.Utils;

import io.github.iamyours.easylayout.EasyConstraintLayout;

public class FlashShareActivity_ViewBinding implements Unbinder {
  public FlashShareActivity target;

  @UiThread
  public FlashShareActivity_ViewBinding(FlashShareActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted field name is used only in that error message.
    target.tvShareTime = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'tvShareTime'", TextView.class);
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.tvShareContent = Utils.findRequiredViewAsType(source, R.id.tv_share_content, "field 'tvShareContent'", TextView.class);
    target.tvShareQrcode = Utils.findRequiredViewAsType(source, R.id.tv_share_qrcode, "field 'tvShareQrcode'", ImageView.class);
    target.rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", RelativeLayout.class);
    target.tvReadcount = Utils.findRequiredViewAsType(source, R.id.tv_readcount, "field 'tvReadcount'", TextView.class);
    target.tvAwsomecount = Utils.findRequiredViewAsType(source, R.id.tv_awsomecount, "field 'tvAwsomecount'", TextView.class);
    target.rvMessageDetails = Utils.findRequiredViewAsType(source, R.id.rv_message_details, "field 'rvMessageDetails'", LinearLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", EasyConstraintLayout.class);
    target.tvScandownload = Utils.findRequiredViewAsType(source, R.id.tv_scandownload, "field 'tvScandownload'", TextView.class);
    target.tvPreread = Utils.findRequiredViewAsType(source, R.id.tv_preread, "field 'tvPreread'", TextView.class);
    target.rvDownload = Utils.findRequiredViewAsType(source, R.id.rv_download, "field 'rvDownload'", RelativeLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlShare = Utils.findRequiredViewAsType(source, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashShareActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.tvShareTime = null;
    target.tvShareTitle = null;
    target.tvShareContent = null;
    target.tvShareQrcode = null;
    target.rvShare = null;
    target.llShare = null;
    target.tvReadcount = null;
    target.tvAwsomecount = null;
    target.rvMessageDetails = null;
    target.llItem = null;
    target.tvScandownload = null;
    target.tvPreread = null;
    target.rvDownload = null;
    target.tvCancel = null;
    target.rlShare = null;
  }
}
