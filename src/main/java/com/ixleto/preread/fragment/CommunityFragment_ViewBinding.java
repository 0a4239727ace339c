/*
 * Binds the fragment's views from the inflated layout into its public fields and routes taps on
 * iv_find and iv_create to onViewClicked. The constructor does every lookup at once; unbind undoes
 * it by nulling the fields and detaching both listeners.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  public CommunityFragment target;

  /**
   * Both clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  public View ivFindView;

  public View ivCreateView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the error
   * message names the field.
   */
  @UiThread
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    target.fakeStatusBarView = Utils.findRequiredView(source, R.id.fake_status_bar_view, "field 'fakeStatusBarView'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_find, "field 'ivFind' and method 'onViewClicked'");
    target.ivFind = Utils.castView(view, R.id.iv_find, "field 'ivFind'", ImageView.class);
    ivFindView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_create, "field 'ivCreate' and method 'onViewClicked'");
    target.ivCreate = Utils.castView(view, R.id.iv_create, "field 'ivCreate'", ImageView.class);
    ivCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.ryCommunity = Utils.findRequiredViewAsType(source, R.id.ry_community, "field 'ryCommunity'", RecyclerView.class);
    target.smCommunity = Utils.findRequiredViewAsType(source, R.id.sm_community, "field 'smCommunity'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fakeStatusBarView = null;
    target.llStatus = null;
    target.ivFind = null;
    target.tvHeadtitle = null;
    target.ivCreate = null;
    target.rvHead = null;
    target.ryCommunity = null;
    target.smCommunity = null;

    ivFindView.setOnClickListener(null);
    ivFindView = null;
    ivCreateView.setOnClickListener(null);
    ivCreateView = null;
  }
}
