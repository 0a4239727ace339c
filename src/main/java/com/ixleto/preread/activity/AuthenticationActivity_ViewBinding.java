/*
 * Wires AuthenticationActivity's layout views into its public fields and routes clicks on the
 * back, Get code, Next step and contact views to onViewClicked. The constructor fills every field
 * from the source view, and unbind undoes that work. It clears the fields, removes the four
 * listeners and marks the binding as spent, so a second unbind throws.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, which is how a repeated unbind is detected.
   */
  public AuthenticationActivity target;

  /**
   * Each clickable view is kept here as well as on the activity, so unbind can remove its listener
   * after the activity's fields are nulled.
   */
  public View viewIvBack;

  public View viewTvGetcode;

  public View viewBtnNextstep;

  public View viewTvContaceme;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming the field and method in its
    // message; castView then checks the view's class.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.tvBindphone = Utils.findRequiredViewAsType(source, R.id.tv_bindphone, "field 'tvBindphone'", TextView.class);
    target.etInputcode = Utils.findRequiredViewAsType(source, R.id.et_inputcode, "field 'etInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    viewTvGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nextstep, "field 'btnNextstep' and method 'onViewClicked'");
    target.btnNextstep = Utils.castView(view, R.id.btn_nextstep, "field 'btnNextstep'", Button.class);
    viewBtnNextstep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contaceme, "field 'tvContaceme' and method 'onViewClicked'");
    target.tvContaceme = Utils.castView(view, R.id.tv_contaceme, "field 'tvContaceme'", TextView.class);
    viewTvContaceme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field and listener teardown, so the binding counts as spent
    // from this point on.
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.rvHead = null;
    target.tvBindphone = null;
    target.etInputcode = null;
    target.tvGetcode = null;
    target.btnNextstep = null;
    target.tvContaceme = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // set to null above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewBtnNextstep.setOnClickListener(null);
    viewBtnNextstep = null;
    viewTvContaceme.setOnClickListener(null);
    viewTvContaceme = null;
  }
}
