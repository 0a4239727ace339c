/*
 * Connects AccountmanagerActivity to its layout: the constructor looks up each view by id in
 * source, casts it and stores it in the activity's public fields, and gives eleven of them a click
 * listener that passes the clicked view to target.onViewClicked. References to those eleven
 * clickable views are kept in this object so unbind can remove their listeners. unbind may run
 * only once after the constructor: it clears the activity's fields, detaches the listeners and
 * drops the target.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountmanagerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  public AccountmanagerActivity target;

  /**
   * Clickable views are kept here, apart from the activity fields, so unbind can clear their
   * listeners after the activity's references are nulled.
   */
  public View ivBackView;

  public View rvLoginpwdView;

  public View rvPaypwdView;

  public View rvPhoneView;

  public View rvEmailView;

  public View rvWechatView;

  public View rvTencentqqView;

  public View rvSinaView;

  public View ivWxbindingView;

  public View ivQqbindingView;

  public View ivSinabindingView;

  /**
   * Annotated to run on the UI thread; source is the root in which every id is looked up.
   */
  @UiThread
  public AccountmanagerActivity_ViewBinding(AccountmanagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with the quoted description in the message;
    // castView checks the view type in the same way.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives before it re-enables, so a rapid double
    // tap reaches onViewClicked once; the view itself is passed so the activity can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // object.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_loginpwd, "field 'rvLoginpwd' and method 'onViewClicked'");
    target.rvLoginpwd = Utils.castView(view, R.id.rv_loginpwd, "field 'rvLoginpwd'", RelativeLayout.class);
    rvLoginpwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_paypwd, "field 'rvPaypwd' and method 'onViewClicked'");
    target.rvPaypwd = Utils.castView(view, R.id.rv_paypwd, "field 'rvPaypwd'", RelativeLayout.class);
    rvPaypwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLookmorephone = Utils.findRequiredViewAsType(source, R.id.iv_lookmorephone, "field 'ivLookmorephone'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_phone, "field 'rvPhone' and method 'onViewClicked'");
    target.rvPhone = Utils.castView(view, R.id.rv_phone, "field 'rvPhone'", RelativeLayout.class);
    rvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLookmoreemail = Utils.findRequiredViewAsType(source, R.id.iv_lookmoreemail, "field 'ivLookmoreemail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_email, "field 'rvEmail' and method 'onViewClicked'");
    target.rvEmail = Utils.castView(view, R.id.rv_email, "field 'rvEmail'", RelativeLayout.class);
    rvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_wechat, "field 'rvWechat' and method 'onViewClicked'");
    target.rvWechat = Utils.castView(view, R.id.rv_wechat, "field 'rvWechat'", RelativeLayout.class);
    rvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_tencentqq, "field 'rvTencentqq' and method 'onViewClicked'");
    target.rvTencentqq = Utils.castView(view, R.id.rv_tencentqq, "field 'rvTencentqq'", RelativeLayout.class);
    rvTencentqqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_sina, "field 'rvSina' and method 'onViewClicked'");
    target.rvSina = Utils.castView(view, R.id.rv_sina, "field 'rvSina'", RelativeLayout.class);
    rvSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The three toggle images are the views whose clicks start binding or unbinding in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_wxbinding, "field 'ivWxbinding' and method 'onViewClicked'");
    target.ivWxbinding = Utils.castView(view, R.id.iv_wxbinding, "field 'ivWxbinding'", ImageView.class);
    ivWxbindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qqbinding, "field 'ivQqbinding' and method 'onViewClicked'");
    target.ivQqbinding = Utils.castView(view, R.id.iv_qqbinding, "field 'ivQqbinding'", ImageView.class);
    ivQqbindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sinabinding, "field 'ivSinabinding' and method 'onViewClicked'");
    target.ivSinabinding = Utils.castView(view, R.id.iv_sinabinding, "field 'ivSinabinding'", ImageView.class);
    ivSinabindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AccountmanagerActivity target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seventeen view fields of the activity: the six without handlers and the eleven
    // clickable ones.
    target.ivBack = null;
    target.tvHeadTitle = null;
    target.rvLoginpwd = null;
    target.rvPaypwd = null;
    target.ivLookmorephone = null;
    target.rvPhone = null;
    target.ivLookmoreemail = null;
    target.rvEmail = null;
    target.rvWechat = null;
    target.rvTencentqq = null;
    target.rvSina = null;
    target.tvHeadfinish = null;
    target.rvHead = null;
    target.tvPhone = null;
    target.ivWxbinding = null;
    target.ivQqbinding = null;
    target.ivSinabinding = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity if they outlive it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rvLoginpwdView.setOnClickListener(null);
    rvLoginpwdView = null;
    rvPaypwdView.setOnClickListener(null);
    rvPaypwdView = null;
    rvPhoneView.setOnClickListener(null);
    rvPhoneView = null;
    rvEmailView.setOnClickListener(null);
    rvEmailView = null;
    rvWechatView.setOnClickListener(null);
    rvWechatView = null;
    rvTencentqqView.setOnClickListener(null);
    rvTencentqqView = null;
    rvSinaView.setOnClickListener(null);
    rvSinaView = null;
    ivWxbindingView.setOnClickListener(null);
    ivWxbindingView = null;
    ivQqbindingView.setOnClickListener(null);
    ivQqbindingView = null;
    ivSinabindingView.setOnClickListener(null);
    ivSinabindingView = null;
  }
}
