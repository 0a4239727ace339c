/*
 * Binds fifteen views of RegisteredActivity's layout into its fields and routes clicks on five of
 * them (back, city code, get code, finish, register tip) to onViewClicked with the clicked view.
 * Each clickable view is also kept in a field of this class so unbind can detach its listener
 * after the activity's fields are nulled. The constructor must run on the UI thread after the
 * layout is inflated, and unbind may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;

public class RegisteredActivity_ViewBinding implements Unbinder {
  public RegisteredActivity target;

  public View ivBackView;

  public View tvCitycodeView;

  public View tvGetcodeView;

  public View btnFinishView;

  public View tvRegistertipView;

  @UiThread
  public RegisteredActivity_ViewBinding(final RegisteredActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if iv_back is missing, and its message names both the field and the
    // method, so the failing binding is clear.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Passing clickedView lets the single onViewClicked switch on its id; the debouncing listener
    // drops a repeat tap that arrives before the previous one is released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    // Same pattern as iv_back; the activity's switch has no tv_citycode case, so these clicks end
    // there without effect.
    view = Utils.findRequiredView(source, R.id.tv_citycode, "field 'tvCitycode' and method 'onViewClicked'");
    target.tvCitycode = Utils.castView(view, R.id.tv_citycode, "field 'tvCitycode'", TextView.class);
    tvCitycodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    // Plain lookups: each throws if the id is absent or the view is not of the named class, for
    // example an id expected as an EditText that holds a plain TextView.
    target.tvInputphone = Utils.findRequiredViewAsType(source, R.id.tv_inputphone, "field 'tvInputphone'", EditText.class);
    target.etSetpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd, "field 'etSetpwd'", EditText.class);
    target.tvInvitecode = Utils.findRequiredViewAsType(source, R.id.tv_invitecode, "field 'tvInvitecode'", TextView.class);
    target.tvInviteline = Utils.findRequiredViewAsType(source, R.id.tv_inviteline, "field 'tvInviteline'", TextView.class);
    target.etSetinvitecode = Utils.findRequiredViewAsType(source, R.id.et_setinvitecode, "field 'etSetinvitecode'", EditText.class);
    target.etInputcode = Utils.findRequiredViewAsType(source, R.id.et_inputcode, "field 'etInputcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
    target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The finish button's enabled state is driven by the activity's afterTextChanged; a disabled
    // button gets no tap clicks, so this listener fires only once the input rules pass.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_registertip, "field 'tvRegistertip' and method 'onViewClicked'");
    target.tvRegistertip = Utils.castView(view, R.id.tv_registertip, "field 'tvRegistertip'", TextView.class);
    tvRegistertipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisteredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw rather than repeat the
    // work.
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.rvHead = null;
    target.tvCitycode = null;
    target.tvLine = null;
    target.tvInputphone = null;
    target.etSetpwd = null;
    target.tvInvitecode = null;
    target.tvInviteline = null;
    target.etSetinvitecode = null;
    target.etInputcode = null;
    target.tvGetcode = null;
    target.btnFinish = null;
    target.tvHeadfinish = null;
    target.tvRegistertip = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCitycodeView.setOnClickListener(null);
    tvCitycodeView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    tvRegistertipView.setOnClickListener(null);
    tvRegistertipView = null;
  }
}
