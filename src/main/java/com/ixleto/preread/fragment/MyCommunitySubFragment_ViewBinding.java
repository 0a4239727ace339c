/*
 * Binds the RecyclerView and the SmartRefreshLayout of MyCommunitySubFragment by id, and clears
 * both again on unbind.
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

public class MyCommunitySubFragment_ViewBinding implements Unbinder {
  public MyCommunitySubFragment target;

  /**
   * Both views must exist under source with these ids and types, or construction fails with the
   * quoted field name.
   */
  @UiThread
  public MyCommunitySubFragment_ViewBinding(MyCommunitySubFragment target, View source) {
    this.target = target;

    target.ryMycommunity = Utils.findRequiredViewAsType(source, R.id.ry_mycommunity, "field 'ryMycommunity'", RecyclerView.class);
    target.smMycommunity = Utils.findRequiredViewAsType(source, R.id.sm_mycommunity, "field 'smMycommunity'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunitySubFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryMycommunity = null;
    target.smMycommunity = null;
  }
}
