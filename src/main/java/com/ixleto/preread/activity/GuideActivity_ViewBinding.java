/*
 * Binds GuideActivity's three guide images. Each one gets a debounced click listener that passes
 * the view to onViewClicked, and onViewClicked tells them apart by id. unbind clears the fields,
 * detaches each listener, and then drops its stored view reference.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  public View rankingView;

  public View settingView;

  public View verifiedView;

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_guide_ranking, "field 'ivGuideRanking' and method 'onViewClicked'");
    target.ivGuideRanking = Utils.castView(view, R.id.iv_guide_ranking, "field 'ivGuideRanking'", ImageView.class);
    rankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guide_setting, "field 'ivGuideSetting' and method 'onViewClicked'");
    target.ivGuideSetting = Utils.castView(view, R.id.iv_guide_setting, "field 'ivGuideSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view id iv_guide_applyverified is bound to the field ivGuideVerified. onViewClicked
    // switches on this same id.
    view = Utils.findRequiredView(source, R.id.iv_guide_applyverified, "field 'ivGuideVerified' and method 'onViewClicked'");
    target.ivGuideVerified = Utils.castView(view, R.id.iv_guide_applyverified, "field 'ivGuideVerified'", ImageView.class);
    verifiedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running the detach steps
    // again.
    this.target = null;

    target.ivGuideRanking = null;
    target.ivGuideSetting = null;
    target.ivGuideVerified = null;

    rankingView.setOnClickListener(null);
    rankingView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    verifiedView.setOnClickListener(null);
    verifiedView = null;
  }
}
