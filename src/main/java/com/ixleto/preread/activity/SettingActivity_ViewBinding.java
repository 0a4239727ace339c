/*
 * Connects SettingActivity's eleven view fields to its layout and routes six of them, the back
 * arrow and five rows, to onViewClicked, one for each case that method handles. The constructor
 * resolves every id at once and fails on any that is missing. unbind reverses this in two passes:
 * it nulls the activity's fields, then detaches and drops the six stored listeners. Each binding
 * may be unbound only once.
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

/**
 * Binds SettingActivity's views. Every clickable row routes to onViewClicked, and unbind() later
 * detaches those listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and its null check turns a second call into an
   * IllegalStateException.
   */
  public SettingActivity target;

  /**
   * Each clickable view is kept so unbind() can clear its listener. Six views are stored here, one per
   * handled click.
   */
  public View backView;

  public View helpCenterView;

  public View aboutUsView;

  public View accountManagementView;

  public View clearCacheView;

  public View logoutView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field and the handler, and it appears in the error thrown when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // Each click listener forwards the view itself, and onViewClicked switches on its id. The
    // debouncing base filters rapid repeat taps first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Fields without a handler use findRequiredViewAsType, which looks up and casts in one step.
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_accountmanagement, "field 'rvAccountmanagement' and method 'onViewClicked'");
    target.rvAccountmanagement = Utils.castView(view, R.id.rv_accountmanagement, "field 'rvAccountmanagement'", RelativeLayout.class);
    accountManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivLookmore is bound for display only; it gets no listener and has no case in onViewClicked.
    target.ivLookmore = Utils.findRequiredViewAsType(source, R.id.iv_lookmore, "field 'ivLookmore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_clearcache, "field 'rvClearcache' and method 'onViewClicked'");
    target.rvClearcache = Utils.castView(view, R.id.rv_clearcache, "field 'rvClearcache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_aboutus, "field 'rvAboutus' and method 'onViewClicked'");
    target.rvAboutus = Utils.castView(view, R.id.rv_aboutus, "field 'rvAboutus'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_helpcenter, "field 'rvHelpcenter' and method 'onViewClicked'");
    target.rvHelpcenter = Utils.castView(view, R.id.rv_helpcenter, "field 'rvHelpcenter'", RelativeLayout.class);
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.tvCachesize = Utils.findRequiredViewAsType(source, R.id.tv_cachesize, "field 'tvCachesize'", TextView.class);
    // Here the finish text is bound without a listener, unlike in the city screen's binding.
    target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_logout, "field 'rvLogout' and method 'onViewClicked'");
    target.rvLogout = Utils.castView(view, R.id.rv_logout, "field 'rvLogout'", RelativeLayout.class);
    logoutView = view;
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
    SettingActivity target = this.target;
    // target is read and cleared first, so a repeat call fails before it touches anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eleven view fields are nulled, so any activity code that reads them after unbind gets
    // null.
    target.ivBack = null;
    target.tvHeadTitle = null;
    target.rvAccountmanagement = null;
    target.ivLookmore = null;
    target.rvClearcache = null;
    target.rvAboutus = null;
    target.rvHelpcenter = null;
    target.rvHead = null;
    target.tvCachesize = null;
    target.tvHeadfinish = null;
    target.rvLogout = null;

    // Listeners are removed through the stored views, not the nulled activity fields. All six are
    // cleared and dropped in the same order they were bound.
    backView.setOnClickListener(null);
    backView = null;
    accountManagementView.setOnClickListener(null);
    accountManagementView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
