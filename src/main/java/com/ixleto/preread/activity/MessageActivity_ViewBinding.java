/*
 * Connects MessageActivity's view fields to the inflated layout and sends taps on the back arrow
 * and on the header's right-hand text to onViewClicked; unbind reverses this. Each required id is
 * looked up in source and stored on target. The two clickable views are also kept in their own
 * fields so unbind can remove their listeners after target's fields are cleared.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.NoScrollViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;

  /**
   * Kept here because unbind nulls target.ivBack before removing this listener.
   */
  public View ivBackView;

  /**
   * Same reason as ivBackView, for the edit/cancel label.
   */
  public View tvHeadfinishView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    // Bound both as a field and as a click target; this is how a tap reaches the edit/cancel
    // branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
    target.tvHeadfinish = Utils.castView(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    tvHeadfinishView = view;
    // Debounced like the back arrow, so a quick double tap flips the label once and posts one
    // NavRequest.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.buttonPersonalmsg = Utils.findRequiredViewAsType(source, R.id.button_personalmsg, "field 'buttonPersonalmsg'", RadioButton.class);
    target.buttonTaskmsg = Utils.findRequiredViewAsType(source, R.id.button_taskmsg, "field 'buttonTaskmsg'", RadioButton.class);
    target.buttonSystemmsg = Utils.findRequiredViewAsType(source, R.id.button_systemmsg, "field 'buttonSystemmsg'", RadioButton.class);
    target.segmented2 = Utils.findRequiredViewAsType(source, R.id.segmented2, "field 'segmented2'", SegmentedGroup.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second call throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.buttonPersonalmsg = null;
    target.buttonTaskmsg = null;
    target.buttonSystemmsg = null;
    target.segmented2 = null;
    target.vpMessage = null;

    // Listeners are removed last, through the kept references, because target's fields are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadfinishView.setOnClickListener(null);
    tvHeadfinishView = null;
  }
}
