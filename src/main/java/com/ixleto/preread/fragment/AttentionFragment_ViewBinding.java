/*
 * Fills the fragment's RecyclerView and SmartRefreshLayout fields from the inflated view, and
 * clears them again on unbind.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class AttentionFragment_ViewBinding implements Unbinder {
  public AttentionFragment target;

  @UiThread
  public AttentionFragment_ViewBinding(AttentionFragment target, View source) {
    this.target = target;

    target.ryAttentionNews = Utils.findRequiredViewAsType(source, R.id.ry_attention_news, "field 'ryAttentionNews'", RecyclerView.class);
    target.smAttention = Utils.findRequiredViewAsType(source, R.id.sm_attention, "field 'smAttention'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryAttentionNews = null;
    target.smAttention = null;
  }
}
