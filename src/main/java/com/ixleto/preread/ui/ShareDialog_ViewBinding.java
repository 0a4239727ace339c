/*
 * View binder for ShareDialog: the constructor requires a RecyclerView with id rv_share under the
 * source view and then throws rather than storing it, and unbind always throws
 * IllegalStateException, so neither call returns normally.
 */
package com.ixleto.preread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleto.preread.R;

public class ShareDialog_ViewBinding implements Unbinder {
  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target, View source) {
    // The lookup runs first, so a missing or wrongly typed view fails here, reported under the
    // description "field 'rvShare'".
    RecyclerView rvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'rvShare'", RecyclerView.class);
    // ShareDialog 中没有可接收该视图的字段，绑定无法完成
    throw new NullPointerException();
  }

  @CallSuper
  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
