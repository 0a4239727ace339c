package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import d.a.a_2;
import d.a.b_2;

/**
 * Binds SettingActivity's views. Every clickable row routes to onViewClicked, and a() later
 * detaches those listeners.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity target;

  /**
   * Each clickable view is kept so a() can clear its listener. Six views are stored here, one per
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
    // iv_back is stored and its clicks go to onViewClicked, which finishes the screen.
    view = b_2.a(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = b_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadTitle = b_2.b(source, R.id.tv_headtitle, "field 'tvHeadTitle'", TextView.class);
    view = b_2.a(source, R.id.rv_accountmanagement, "field 'rvAccountmanagement' and method 'onViewClicked'");
    target.rvAccountmanagement = b_2.a(view, R.id.rv_accountmanagement, "field 'rvAccountmanagement'", RelativeLayout.class);
    accountManagementView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivLookmore = b_2.b(source, R.id.iv_lookmore, "field 'ivLookmore'", ImageView.class);
    // rv_clearcache starts the timed cache-clear sequence in onViewClicked.
    view = b_2.a(source, R.id.rv_clearcache, "field 'rvClearcache' and method 'onViewClicked'");
    target.rvClearcache = b_2.a(view, R.id.rv_clearcache, "field 'rvClearcache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = b_2.a(source, R.id.rv_aboutus, "field 'rvAboutus' and method 'onViewClicked'");
    target.rvAboutus = b_2.a(view, R.id.rv_aboutus, "field 'rvAboutus'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = b_2.a(source, R.id.rv_helpcenter, "field 'rvHelpcenter' and method 'onViewClicked'");
    target.rvHelpcenter = b_2.a(view, R.id.rv_helpcenter, "field 'rvHelpcenter'", RelativeLayout.class);
    helpCenterView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHead = b_2.b(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.tvCachesize = b_2.b(source, R.id.tv_cachesize, "field 'tvCachesize'", TextView.class);
    target.tvHeadfinish = b_2.b(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    // rv_logout shows the logout dialog, which is created again if it is missing.
    view = b_2.a(source, R.id.rv_logout, "field 'rvLogout' and method 'onViewClicked'");
    target.rvLogout = b_2.a(view, R.id.rv_logout, "field 'rvLogout'", RelativeLayout.class);
    logoutView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All bound fields on the activity are nulled, including views that have no click listener.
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

    // Listeners are removed before the fields are dropped so no view keeps calling back into the
    // activity.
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
