/*
 * Looks up the recycler view and refresh layout by id in the given root view and stores them in
 * DynamicSubFragment's fields, where initData uses them. unbind clears both fields and the target
 * reference, so a second call throws IllegalStateException.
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

public class DynamicSubFragment_ViewBinding implements Unbinder {
  public DynamicSubFragment target;

  @UiThread
  public DynamicSubFragment_ViewBinding(DynamicSubFragment target, View source) {
    this.target = target;

    target.ryDynamic = Utils.findRequiredViewAsType(source, R.id.ry_dynamic, "field 'ryDynamic'", RecyclerView.class);
    target.smDynamic = Utils.findRequiredViewAsType(source, R.id.sm_dynamic, "field 'smDynamic'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ryDynamic = null;
    target.smDynamic = null;
  }
}
