/*
 * Binds five views of InterestTagSubFragment by id: a text view, a recycler view, a banner view, a
 * relative layout around it, and a refresh layout. The constructor fills the fragment's fields
 * from the given root view. unbind nulls them again and drops the target, so calling it a second
 * time throws IllegalStateException.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import butterknife.internal.Utils;

public class InterestTagSubFragment_ViewBinding implements Unbinder {
  public InterestTagSubFragment target;

  @UiThread
  public InterestTagSubFragment_ViewBinding(InterestTagSubFragment target, View source) {
    this.target = target;

    target.tvInteresttag = Utils.findRequiredViewAsType(source, R.id.tv_interesttag, "field 'tvInteresttag'", TextView.class);
    target.ryInteresttag = Utils.findRequiredViewAsType(source, R.id.ry_interesttag, "field 'ryInteresttag'", RecyclerView.class);
    target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", MZBannerView.class);
    // The id rv_bannner and the field name rvBanner differ, so both must stay in step with the
    // layout and the fragment.
    target.rvBanner = Utils.findRequiredViewAsType(source, R.id.rv_bannner, "field 'rvBanner'", RelativeLayout.class);
    target.refreshInteresttag = Utils.findRequiredViewAsType(source, R.id.refresh_interesttag, "field 'refreshInteresttag'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InterestTagSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInteresttag = null;
    target.ryInteresttag = null;
    target.bannerNormal = null;
    target.rvBanner = null;
    target.refreshInteresttag = null;
  }
}
