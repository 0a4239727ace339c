/*
 * Finds the fragment's tab layout, select-tab container, header and pager by id, and routes clicks
 * on the select-tab container to onViewClicked. The clicked view is kept in selectTabView so that
 * unbind can remove its listener after nulling the fragment's fields.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomTablayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SquareFragment_ViewBinding implements Unbinder {
  public SquareFragment target;

  public View selectTabView;

  @UiThread
  public SquareFragment_ViewBinding(final SquareFragment target, View source) {
    this.target = target;

    View view;
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", CustomTablayout.class);
    view = Utils.findRequiredView(source, R.id.iv_selecttab, "field 'ivSelecttab' and method 'onViewClicked'");
    target.ivSelecttab = Utils.castView(view, R.id.iv_selecttab, "field 'ivSelecttab'", RelativeLayout.class);
    selectTabView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabType = null;
    target.ivSelecttab = null;
    target.rvHead = null;
    target.vpType = null;

    // Removing the listener drops its reference to the fragment, which the listener captured as
    // target.
    selectTabView.setOnClickListener(null);
    selectTabView = null;
  }
}
