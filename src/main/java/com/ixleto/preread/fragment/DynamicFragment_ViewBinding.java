/*
 * Fills DynamicFragment's two radio buttons, segmented group and pager from the inflated layout,
 * and nulls them again on unbind.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import butterknife.internal.Utils;

import info.hoang8f.android.segmented.SegmentedGroup;

public class DynamicFragment_ViewBinding implements Unbinder {
  public DynamicFragment target;

  @UiThread
  public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
    this.target = target;

    // Each lookup fails when its id is absent from source, so the layout and these fields must
    // match.
    target.buttonAttention = Utils.findRequiredViewAsType(source, R.id.button_attention, "field 'buttonAttention'", RadioButton.class);
    target.buttonRecommend = Utils.findRequiredViewAsType(source, R.id.button_recommend, "field 'buttonRecommend'", RadioButton.class);
    target.segmented2 = Utils.findRequiredViewAsType(source, R.id.segmented2, "field 'segmented2'", SegmentedGroup.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'vpMessage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFragment target = this.target;
    // Only one unbind is allowed; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonAttention = null;
    target.buttonRecommend = null;
    target.segmented2 = null;
    target.vpMessage = null;
  }
}
