/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout by id in the inflated view and clears
 * them again in unbind; findRequiredViewAsType throws if an id is missing or the view has another
 * type.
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

public class ReleaseNewsFragment_ViewBinding implements Unbinder {
  public ReleaseNewsFragment target;

  @UiThread
  public ReleaseNewsFragment_ViewBinding(ReleaseNewsFragment target, View source) {
    this.target = target;

    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.msmartrefresh = Utils.findRequiredViewAsType(source, R.id.msmartrefresh, "field 'msmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNewsFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.msmartrefresh = null;
  }
}
