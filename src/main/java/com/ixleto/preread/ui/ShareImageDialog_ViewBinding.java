/*
 * View binder for ShareImageDialog: the constructor requires a TextView with id tv_share_time
 * under the source view and then throws rather than storing it, and unbind always throws
 * IllegalStateException, so neither call returns normally.
 */
package com.ixleto.preread.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleto.preread.R;

public class ShareImageDialog_ViewBinding implements Unbinder {
  @UiThread
  public ShareImageDialog_ViewBinding(ShareImageDialog target, View source) {
    // The lookup runs first, so a missing or wrongly typed view fails here, reported under the
    // description "field 'tvShareTime'".
    TextView tvShareTime = Utils.findRequiredViewAsType(source, R.id.tv_share_time, "field 'tvShareTime'", TextView.class);
    // ShareImageDialog 中没有可接收该视图的字段，绑定无法完成
    throw new NullPointerException();
  }

  @CallSuper
  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
