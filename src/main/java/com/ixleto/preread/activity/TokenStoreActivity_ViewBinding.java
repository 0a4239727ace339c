/*
 * Binds TokenStoreActivity's views by id into its public fields and attaches debounced click
 * listeners on the back icon and the header's right text, both forwarding to onViewClicked. The
 * constructor must run before the activity reads those fields, and unbind reverses everything,
 * clearing the fields and detaching both listeners. unbind can succeed once; a second call throws
 * because target is already null.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TokenStoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which uses the null to detect a repeated call.
   */
  public TokenStoreActivity target;

  /**
   * Kept so unbind can detach the click listener from the back icon.
   */
  public View viewIvBack;

  public View viewTvHeadfinish;

  @UiThread
  public TokenStoreActivity_ViewBinding(final TokenStoreActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, when the layout lacks the id,
    // so the layout must contain all of these views.
    target.statusbarutilFakeStatusBarView = Utils.findRequiredView(source, R.id.statusbarutil_fake_status_bar_view, "field 'statusbarutilFakeStatusBarView'");
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Both click listeners pass the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
    target.tvHeadfinish = Utils.castView(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    viewTvHeadfinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.ryTokenstore = Utils.findRequiredViewAsType(source, R.id.ry_tokenstore, "field 'ryTokenstore'", RecyclerView.class);
    target.smTokenstore = Utils.findRequiredViewAsType(source, R.id.sm_tokenstore, "field 'smTokenstore'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TokenStoreActivity activity = target;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    target = null;

    activity.statusbarutilFakeStatusBarView = null;
    activity.llStatus = null;
    activity.ivBack = null;
    activity.tvHeadtitle = null;
    activity.tvHeadfinish = null;
    activity.rvHead = null;
    activity.ryTokenstore = null;
    activity.smTokenstore = null;

    // Listeners are removed through the stored views, since the activity's own fields were nulled
    // just above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvHeadfinish.setOnClickListener(null);
    viewTvHeadfinish = null;
  }
}
