/*
 * Connects LoginActivity's view fields to the views in its layout and routes their clicks, then
 * undoes both on unbind. The constructor looks up each view by id, casts it and stores it in the
 * activity. Nine of the views also get a click listener that calls onViewClicked. Those nine views
 * are kept here so that unbind can detach their listeners after it clears the activity's fields.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind checks this field to detect the repeat.
   */
  public LoginActivity target;

  /**
   * Each clickable view is held here only so that unbind can remove its listener.
   */
  public View viewIvClose;

  public View viewTvRegister;

  public View viewTvGetcode;

  public View viewBtnFinish;

  public View viewTvPwdLogin;

  public View viewTvLogintip;

  public View viewIvWechat;

  public View viewIvQq;

  public View viewIvSina;

  /**
   * Must run on the UI thread with a source view that contains every id listed below. Any missing
   * id or wrong view type throws at once.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error message thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap sends one request through
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These five views are bound without click listeners, so there is nothing to detach later.
    target.tvCitycode = Utils.findRequiredViewAsType(source, R.id.tv_citycode, "field 'tvCitycode'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvInputphone = Utils.findRequiredViewAsType(source, R.id.tv_inputphone, "field 'tvInputphone'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    viewBtnFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    view = Utils.findRequiredView(source, R.id.tv_pwdlogin, "field 'tvPwdLogin' and method 'onViewClicked'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwdlogin, "field 'tvPwdLogin'", TextView.class);
    viewTvPwdLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logintip, "field 'tvLogintip' and method 'onViewClicked'");
    target.tvLogintip = Utils.castView(view, R.id.tv_logintip, "field 'tvLogintip'", TextView.class);
    viewTvLogintip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "field 'ivSina' and method 'onViewClicked'");
    target.ivSina = Utils.castView(view, R.id.iv_sina, "field 'ivSina'", ImageView.class);
    viewIvSina = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears all fourteen activity fields, then detaches and drops the nine click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvRegister = null;
    target.tvCitycode = null;
    target.tvLine = null;
    target.tvInputphone = null;
    target.etInputcode = null;
    target.tvGetcode = null;
    target.btnFinish = null;
    target.btnLogin = null;
    target.tvPwdLogin = null;
    target.tvLogintip = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.ivSina = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewTvPwdLogin.setOnClickListener(null);
    viewTvPwdLogin = null;
    viewTvLogintip.setOnClickListener(null);
    viewTvLogintip = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
    viewIvSina.setOnClickListener(null);
    viewIvSina = null;
  }
}
