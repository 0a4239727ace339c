/*
 * Wires HomepageActivity's fields from the inflated layout in the constructor and clears them in
 * unbind. The two clickable views are kept in their own fields so that unbind can detach their
 * listeners. findRequiredView and castView fail with the quoted field description when an id is
 * absent or has another type, so layout ids and field types must stay in step with
 * HomepageActivity.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;

/**
 * Binds HomepageActivity's views; back and the follow button go to onViewClicked(View).
 */
public class HomepageActivity_ViewBinding implements Unbinder {
  public HomepageActivity target;

  public View ivBackView;

  public View tvFollowView;

  @UiThread
  public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onViewClicked, so a
    // quick double tap does not fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_homepage_headimg, "field 'ivHeadimg'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_homepage_nickname, "field 'tvNickname'", TextView.class);
    target.tvAutograph = Utils.findRequiredViewAsType(source, R.id.tv_homepage_autograph, "field 'tvAutograph'", TextView.class);
    target.tvFollowCount = Utils.findRequiredViewAsType(source, R.id.tv_homepage_followcount, "field 'tvFollowCount'", TextView.class);
    target.tvFansCount = Utils.findRequiredViewAsType(source, R.id.tv_homepage_fanscount, "field 'tvFansCount'", TextView.class);
    // This view is both the tvFollow field and a click source, which is why it is found once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_homepage_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = Utils.castView(view, R.id.tv_homepage_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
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
    // Reads target before nulling it, so a second unbind throws IllegalStateException instead of
    // clearing twice.
    HomepageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views; BaseActivity calls this
    // from onDestroy.
    target.ivBack = null;
    target.tvHeadtitle = null;
    target.ivHeadimg = null;
    target.tvNickname = null;
    target.tvAutograph = null;
    target.tvFollowCount = null;
    target.tvFansCount = null;
    target.tvFollow = null;

    // Removing the listeners stops a late click from calling onViewClicked on the cleared target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
  }
}
