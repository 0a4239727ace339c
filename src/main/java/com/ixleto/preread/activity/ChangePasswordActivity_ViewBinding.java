/*
 * Connects ChangePasswordActivity to its inflated layout. The constructor looks up ten views in
 * the source view and stores each one in the activity's matching field. Clicks on four of them go
 * to the activity's onViewClicked, and those four are also kept here so unbind can detach their
 * listeners later. The activity fields are usable only after construction, and unbind may run
 * once; after that the fields are null again.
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
import com.ixleto.preread.ui.ContainsEmojiEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  public ChangePasswordActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other view fields below follow
   * the same pattern.
   */
  public View viewIvBack;

  public View viewTvChangepwdGetcode;

  public View viewBtnChangepwd;

  public View viewTvChangepwdContaceme;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView throws with the field and method
    // named in the message. A layout that drops this id therefore fails here rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The listener captures the final target parameter, so this view keeps the activity reachable
    // until unbind clears it. The debouncing base class drops rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable use the one-step lookup, which finds the view and checks its
    // type together.
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.tvChangepwdBindphone = Utils.findRequiredViewAsType(source, R.id.tv_changepwd_bindphone, "field 'tvChangepwdBindphone'", TextView.class);
    target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    target.etChangepwdSetpwd = Utils.findRequiredViewAsType(source, R.id.et_changepwd_setpwd, "field 'etChangepwdSetpwd'", ContainsEmojiEditText.class);
    target.etChangepwdInputcode = Utils.findRequiredViewAsType(source, R.id.et_changepwd_inputcode, "field 'etChangepwdInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_changepwd_getcode, "field 'tvChangepwdGetcode' and method 'onViewClicked'");
    target.tvChangepwdGetcode = Utils.castView(view, R.id.tv_changepwd_getcode, "field 'tvChangepwdGetcode'", TextView.class);
    viewTvChangepwdGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_changepwd, "field 'btnChangepwd' and method 'onViewClicked'");
    target.btnChangepwd = Utils.castView(view, R.id.btn_changepwd, "field 'btnChangepwd'", Button.class);
    viewBtnChangepwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_changepwd_contaceme, "field 'tvChangepwdContaceme' and method 'onViewClicked'");
    target.tvChangepwdContaceme = Utils.castView(view, R.id.tv_changepwd_contaceme, "field 'tvChangepwdContaceme'", TextView.class);
    viewTvChangepwdContaceme = view;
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
    ChangePasswordActivity target = this.target;
    // Without this guard, a second call would go on to call setOnClickListener on view fields that
    // were already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before anything else, so any later call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.rvHead = null;
    target.tvChangepwdBindphone = null;
    target.tvHeadfinish = null;
    target.etChangepwdSetpwd = null;
    target.etChangepwdInputcode = null;
    target.tvChangepwdGetcode = null;
    target.btnChangepwd = null;
    target.tvChangepwdContaceme = null;

    // Removing each listener releases the anonymous listener and the activity it captured.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvChangepwdGetcode.setOnClickListener(null);
    viewTvChangepwdGetcode = null;
    viewBtnChangepwd.setOnClickListener(null);
    viewBtnChangepwd = null;
    viewTvChangepwdContaceme.setOnClickListener(null);
    viewTvChangepwdContaceme = null;
  }
}
