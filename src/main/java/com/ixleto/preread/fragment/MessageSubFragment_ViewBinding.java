/*
 * Looks up MessageSubFragment's views by id in the inflated layout, stores them in its public
 * fields and routes clicks on the three bottom-bar layouts to onViewClicked. unbind reverses this:
 * it clears the fields and detaches the listeners so the fragment holds no stale views.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageSubFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it, so a second unbind is detected.
   */
  public MessageSubFragment target;

  /**
   * The clickable views are kept so unbind() can detach their listeners.
   */
  public View viewSelectedall;

  public View viewDeleteall;

  public View viewReadall;

  @UiThread
  public MessageSubFragment_ViewBinding(final MessageSubFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, with the quoted text naming
    // the field.
    target.mrecyclerview = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mrecyclerview'", RecyclerView.class);
    target.msmartrefresh = Utils.findRequiredViewAsType(source, R.id.msmartrefresh, "field 'msmartrefresh'", SmartRefreshLayout.class);
    target.ivDeleteall = Utils.findRequiredViewAsType(source, R.id.iv_deleteall, "field 'ivDeleteall'", ImageView.class);
    target.tvSeletedstatus = Utils.findRequiredViewAsType(source, R.id.tv_seletedstatus, "field 'tvSeletedstatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectedall, "field 'llSelectedall' and method 'onViewClicked'");
    target.llSelectedall = Utils.castView(view, R.id.ll_selectedall, "field 'llSelectedall'", LinearLayout.class);
    viewSelectedall = view;
    // The debouncing listener drops a click that closely follows another, so a double tap on a
    // bottom-bar button does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deleteall, "field 'llDeleteall' and method 'onViewClicked'");
    target.llDeleteall = Utils.castView(view, R.id.ll_deleteall, "field 'llDeleteall'", LinearLayout.class);
    viewDeleteall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_readall, "field 'llReadall' and method 'onViewClicked'");
    target.llReadall = Utils.castView(view, R.id.ll_readall, "field 'llReadall'", LinearLayout.class);
    viewReadall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llMycollectionBottomDialog = Utils.findRequiredViewAsType(source, R.id.ll_mycollection_bottom_dialog, "field 'llMycollectionBottomDialog'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSubFragment target = this.target;
    // Unbinding twice throws, since the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mrecyclerview = null;
    target.msmartrefresh = null;
    target.ivDeleteall = null;
    target.tvSeletedstatus = null;
    target.llSelectedall = null;
    target.llDeleteall = null;
    target.llReadall = null;
    target.llMycollectionBottomDialog = null;

    // Listeners are removed so the views no longer refer back to the fragment.
    viewSelectedall.setOnClickListener(null);
    viewSelectedall = null;
    viewDeleteall.setOnClickListener(null);
    viewDeleteall = null;
    viewReadall.setOnClickListener(null);
    viewReadall = null;
  }
}
