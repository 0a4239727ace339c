/*
 * Wires BindNewPhoneActivity's layout views into its public fields and sends clicks on five views
 * to onViewClicked: back, city code, Get code, Finish and the agreement tip. tvLine, tvHeadfinish,
 * the two header views and both inputs are bound without listeners. unbind clears all eleven
 * fields, detaches the five listeners and leaves the binding spent, so a second call throws.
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

public class BindNewPhoneActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which reads it first and throws when it is already null.
   */
  public BindNewPhoneActivity target;

  public View viewIvBack;

  /**
   * Kept apart from the activity field so unbind can still reach the view after target.tvCitycode
   * is nulled.
   */
  public View viewTvCitycode;

  public View viewTvGetcode;

  public View viewBtnFinish;

  public View viewTvBindtip;

  @UiThread
  public BindNewPhoneActivity_ViewBinding(final BindNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and castView throws if the
    // view is not the expected class; the quoted text names the field for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // double tap on Finish submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_citycode, "field 'tvCitycode' and method 'onViewClicked'");
    target.tvCitycode = Utils.castView(view, R.id.tv_citycode, "field 'tvCitycode'", TextView.class);
    viewTvCitycode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvLine is bound only for reading; it gets no listener and has no stored view for unbind.
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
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
    target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bindtip, "field 'tvBindtip' and method 'onViewClicked'");
    target.tvBindtip = Utils.castView(view, R.id.tv_bindtip, "field 'tvBindtip'", TextView.class);
    viewTvBindtip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // etInputphone gets no listener here, and the activity attaches its TextWatcher to it on its
    // own.
    target.etInputphone = Utils.findRequiredViewAsType(source, R.id.et_inputphone, "field 'etInputphone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindNewPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as spent before the teardown begins, which matches the guard above.
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.rvHead = null;
    target.tvCitycode = null;
    target.tvLine = null;
    target.etInputcode = null;
    target.tvGetcode = null;
    target.btnFinish = null;
    target.tvHeadfinish = null;
    target.tvBindtip = null;
    target.etInputphone = null;

    // Listeners are detached through the stored views, because the activity's fields are already
    // null at this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCitycode.setOnClickListener(null);
    viewTvCitycode = null;
    viewTvGetcode.setOnClickListener(null);
    viewTvGetcode = null;
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
    viewTvBindtip.setOnClickListener(null);
    viewTvBindtip = null;
  }
}
