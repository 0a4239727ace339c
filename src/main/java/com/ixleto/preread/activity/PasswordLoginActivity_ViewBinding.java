/*
 * Wires the views of a PasswordLoginActivity to its fields and routes clicks on nine of them to
 * its single onViewClicked method, following ButterKnife's generated Unbinder pattern. The
 * constructor finds each view in the given source by id, casts it to the field's type and stores
 * it on the target. For the clickable views it also keeps the untyped View in a view* field so
 * unbind can detach the listener later. unbind may run only once: it clears the target's fields
 * and each listener, and a second call throws.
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
import com.ixleto.preread.ui.ContainsEmojiEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is the marker that the bindings were
   * already cleared.
   */
  public PasswordLoginActivity target;

  /**
   * Kept only so unbind can remove the click listener; each of the other view* fields serves the
   * same role for its own view.
   */
  public View viewIvClose;

  public View viewTvRegister;

  public View viewBtnFinish;

  public View viewTvCodelogin;

  public View viewIvWechat;

  public View viewIvQq;

  public View viewIvSina;

  public View viewTvLogintip;

  public View viewTvForgetpwd;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Each required lookup
   * throws if the id is missing from source or the view has another type, and the quoted text
   * names the field and method in that error. So a layout that drops one of these ids fails here
   * instead of leaving a null field.
   */
  @UiThread
  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are looked up and cast in two steps because the same View is needed untyped
    // for the listener and for the view* field.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    (viewIvClose) = view;
    // Every listener forwards to the one onViewClicked, which must tell the views apart by id. The
    // debouncing base class ignores further clicks until a reset it posts to the main thread has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    (viewTvRegister) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four views get only a field and no listener, so they need no view* field and unbind
    // just nulls them.
    target.tvCitycode = Utils.findRequiredViewAsType(source, R.id.tv_citycode, "field 'tvCitycode'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.tvInputphone = Utils.findRequiredViewAsType(source, R.id.tv_inputphone, "field 'tvInputphone'", EditText.class);
    // Bound as ContainsEmojiEditText, so the layout must declare that class or a subclass at this
    // id, or the cast check throws.
    target.etInputpwd = Utils.findRequiredViewAsType(source, R.id.et_inputpwd, "field 'etInputpwd'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    (viewBtnFinish) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_codelogin, "field 'tvCodelogin' and method 'onViewClicked'");
    target.tvCodelogin = Utils.castView(view, R.id.tv_codelogin, "field 'tvCodelogin'", TextView.class);
    (viewTvCodelogin) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat' and method 'onViewClicked'");
    target.ivWechat = Utils.castView(view, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    (viewIvWechat) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'ivQq' and method 'onViewClicked'");
    target.ivQq = Utils.castView(view, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    (viewIvQq) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sina, "field 'ivSina' and method 'onViewClicked'");
    target.ivSina = Utils.castView(view, R.id.iv_sina, "field 'ivSina'", ImageView.class);
    (viewIvSina) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logintip, "field 'tvLogintip' and method 'onViewClicked'");
    target.tvLogintip = Utils.castView(view, R.id.tv_logintip, "field 'tvLogintip'", TextView.class);
    (viewTvLogintip) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd' and method 'onViewClicked'");
    target.tvForgetpwd = Utils.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'", TextView.class);
    (viewTvForgetpwd) = view;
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
    // Copies the target to a local so its fields can still be cleared after this.target is nulled;
    // the null check is what makes a second unbind throw.
    PasswordLoginActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields only drops the activity's references to the views; the listeners are
    // then removed from the nine kept views and those references are dropped too.
    target.ivClose = null;
    target.tvRegister = null;
    target.tvCitycode = null;
    target.tvLine = null;
    target.tvInputphone = null;
    target.etInputpwd = null;
    target.btnFinish = null;
    target.tvCodelogin = null;
    target.ivWechat = null;
    target.ivQq = null;
    target.ivSina = null;
    target.tvLogintip = null;
    target.tvForgetpwd = null;

    (viewIvClose).setOnClickListener(null);
    (viewIvClose) = null;
    (viewTvRegister).setOnClickListener(null);
    (viewTvRegister) = null;
    (viewBtnFinish).setOnClickListener(null);
    (viewBtnFinish) = null;
    (viewTvCodelogin).setOnClickListener(null);
    (viewTvCodelogin) = null;
    (viewIvWechat).setOnClickListener(null);
    (viewIvWechat) = null;
    (viewIvQq).setOnClickListener(null);
    (viewIvQq) = null;
    (viewIvSina).setOnClickListener(null);
    (viewIvSina) = null;
    (viewTvLogintip).setOnClickListener(null);
    (viewTvLogintip) = null;
    (viewTvForgetpwd).setOnClickListener(null);
    (viewTvForgetpwd) = null;
  }
}
