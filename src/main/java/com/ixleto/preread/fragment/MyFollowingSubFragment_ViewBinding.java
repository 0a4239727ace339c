/*
 * Finds the recycler view and the refresh layout by id in the given view and stores them in the
 * fragment's fields, failing if either is missing or has the wrong type. unbind nulls both fields
 * and drops the target.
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

public class MyFollowingSubFragment_ViewBinding implements Unbinder {
  public MyFollowingSubFragment target;

  @UiThread
  public MyFollowingSubFragment_ViewBinding(MyFollowingSubFragment target, View source) {
    this.target = target;

    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.msmartrefresh = Utils.findRequiredViewAsType(source, R.id.msmartrefresh, "field 'msmartrefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowingSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes a second call to unbind throw instead of running again.
    this.target = null;

    target.mrecyclerview = null;
    target.msmartrefresh = null;
  }
}
