/*
 * Binds EditSignatureActivity's five view fields from the inflated layout. Back and finish clicks
 * go through debouncing listeners to onViewClicked(View), which tells them apart by id. unbind
 * clears those fields, detaches both listeners and may run only once.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;

public class EditSignatureActivity_ViewBinding implements Unbinder {
  public EditSignatureActivity target;

  /**
   * Kept, along with tvHeadfinishView, so unbind can detach the listeners.
   */
  public View ivBackView;

  public View tvHeadfinishView;

  /**
   * A missing id, or a view of the wrong type, throws IllegalStateException naming the field.
   */
  @UiThread
  public EditSignatureActivity_ViewBinding(final EditSignatureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
    target.tvHeadfinish = Utils.castView(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    tvHeadfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    // etSignature gets no listener; the activity only reads its text.
    target.etSignature = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'etSignature'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSignatureActivity target = this.target;
    // A repeat call throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.rvHead = null;
    target.etSignature = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadfinishView.setOnClickListener(null);
    tvHeadfinishView = null;
  }
}
