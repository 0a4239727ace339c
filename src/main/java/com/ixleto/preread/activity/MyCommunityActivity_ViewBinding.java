/*
 * Copies the views of the community screen from a root view into MyCommunityActivity's fields and
 * routes taps on the back image to activity.onViewClicked. The constructor does every lookup by
 * id. unbind reverses it by nulling those fields and detaching the click listener. A binding can
 * be unbound only once.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomTablayout;

public class MyCommunityActivity_ViewBinding implements Unbinder {
  public MyCommunityActivity activity;

  /**
   * Kept only so unbind can remove the click listener it set on the back image.
   */
  public View backView;

  @UiThread
  public MyCommunityActivity_ViewBinding(final MyCommunityActivity activity, View view) {
    this.activity = activity;

    activity.statusbarutilFakeStatusBarView = Utils.findRequiredView(view, R.id.statusbarutil_fake_status_bar_view, "field 'statusbarutilFakeStatusBarView'");
    activity.llStatus = Utils.findRequiredViewAsType(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // The back image is needed both as a field and as a click target, so it is fetched once
    // untyped and then cast, rather than looked up twice.
    View view1 = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view1;
    // Butterknife's debouncing listener drops rapid repeat taps before they reach onViewClicked,
    // which receives the tapped view.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v){
        activity.onViewClicked(v);
      }
    });
    activity.tvHeadtitle = Utils.findRequiredViewAsType(view, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    activity.tvHeadfinish = Utils.findRequiredViewAsType(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    activity.rvHead = Utils.findRequiredViewAsType(view, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    activity.tabLayout = Utils.findRequiredViewAsType(view, R.id.tab_layout, "field 'tabLayout'", CustomTablayout.class);
    activity.vpDynamic = Utils.findRequiredViewAsType(view, R.id.vp_dynamic, "field 'vpDynamic'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommunityActivity activity = this.activity;
    // The first unbind clears the activity reference, so a second call fails here instead of
    // nulling fields twice.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.statusbarutilFakeStatusBarView = null;
    activity.llStatus = null;
    activity.ivBack = null;
    activity.tvHeadtitle = null;
    activity.tvHeadfinish = null;
    activity.rvHead = null;
    activity.tabLayout = null;
    activity.vpDynamic = null;

    // The anonymous listener captures the activity, so removing it stops the back view from
    // holding a reference to the activity after unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
