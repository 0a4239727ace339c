/*
 * Connects CommunityDetailsActivity to its layout. It finds sixteen views in the source view and
 * stores them in the activity's fields, then routes clicks on seven views to the activity's single
 * onViewClicked handler, which must tell them apart by view id. Six of the clickable views are
 * stored in the activity and also kept here. The member row is kept here only, for its click.
 * unbind reverses all of this exactly once: it nulls the activity fields, detaches the seven
 * listeners and drops the kept views.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. unbind checks this null to reject a second call.
   */
  public CommunityDetailsActivity target;

  /**
   * Each of the seven View fields holds a clickable view only so unbind can remove its listener.
   */
  public View viewIvCommunitydetailsReleaseDynamic;

  public View viewIvBack;

  public View viewTvCommunityName;

  public View viewTvCommunityApplyjoin;

  public View viewTvCommunityEdit;

  public View viewIvMenu;

  public View viewRvCommunityMember;

  /**
   * Touches views and sets listeners, so it belongs on the UI thread. The activity's view fields
   * are only valid after this constructor returns.
   */
  @UiThread
  public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivCommunitydetailsBg = Utils.findRequiredViewAsType(source, R.id.iv_community_details_bg, "field 'ivCommunitydetailsBg'", ImageView.class);
    // For clickable views the lookup and the cast are split. findRequiredView returns the plain
    // View so it can be kept for unbind, and castView then checks it is an ImageView, throwing
    // with the field name in the message if it is not.
    view = Utils.findRequiredView(source, R.id.iv_community_details_releasedynamic, "field 'ivCommunitydetailsReleaseDynamic' and method 'onViewClicked'");
    target.ivCommunitydetailsReleaseDynamic = Utils.castView(view, R.id.iv_community_details_releasedynamic, "field 'ivCommunitydetailsReleaseDynamic'", ImageView.class);
    viewIvCommunitydetailsReleaseDynamic = view;
    // The anonymous listener holds the final target, so this view references the activity until
    // unbind detaches it. Debouncing suppresses quick repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCommunitydetailsHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_community_details_headimg, "field 'ivCommunitydetailsHeadimg'", ImageView.class);
    // rvPlace is stored as a plain View without a type check, so this id may refer to any view
    // type in the layout.
    target.rvPlace = Utils.findRequiredView(source, R.id.rv_place, "field 'rvPlace'");
    view = Utils.findRequiredView(source, R.id.tv_community_name, "field 'tvCommunityName' and method 'onViewClicked'");
    target.tvCommunityName = Utils.castView(view, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    viewTvCommunityName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_community_applyjoin, "field 'tvCommunityApplyjoin' and method 'onViewClicked'");
    target.tvCommunityApplyjoin = Utils.castView(view, R.id.tv_community_applyjoin, "field 'tvCommunityApplyjoin'", TextView.class);
    viewTvCommunityApplyjoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivCommunityFirstmemberheadimg = Utils.findRequiredViewAsType(source, R.id.iv_community_firstmemberheadimg, "field 'ivCommunityFirstmemberheadimg'", ImageView.class);
    target.ivCommunitySecondmemberheadimg = Utils.findRequiredViewAsType(source, R.id.iv_community_secondmemberheadimg, "field 'ivCommunitySecondmemberheadimg'", ImageView.class);
    target.tvCommunityNumber = Utils.findRequiredViewAsType(source, R.id.tv_community_number, "field 'tvCommunityNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_community_edit, "field 'tvCommunityEdit' and method 'onViewClicked'");
    target.tvCommunityEdit = Utils.castView(view, R.id.tv_community_edit, "field 'tvCommunityEdit'", TextView.class);
    viewTvCommunityEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCommunityDetailsNotice = Utils.findRequiredViewAsType(source, R.id.et_community_details_notice, "field 'etCommunityDetailsNotice'", EditText.class);
    target.rvComunityInfo = Utils.findRequiredViewAsType(source, R.id.rv_communityinfo, "field 'rvComunityInfo'", RelativeLayout.class);
    // The RecyclerView and the refresh layout are only looked up here. Their adapter and refresh
    // handlers are not set by this class.
    target.ryCommunityDynamic = Utils.findRequiredViewAsType(source, R.id.ry_community_dynamic, "field 'ryCommunityDynamic'", RecyclerView.class);
    target.smCommunityDetails = Utils.findRequiredViewAsType(source, R.id.sm_community_details, "field 'smCommunityDetails'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    viewIvMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The member row has no activity field, only a click handler. Its lookup message therefore
    // names just the method, and unbind clears only its listener.
    view = Utils.findRequiredView(source, R.id.rv_community_member, "method 'onViewClicked'");
    viewRvCommunityMember = view;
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
    CommunityDetailsActivity target = this.target;
    // Without this guard, a second call would reach the listener removal below with view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any repeat call.
    this.target = null;

    target.ivCommunitydetailsBg = null;
    target.ivCommunitydetailsReleaseDynamic = null;
    target.ivBack = null;
    target.ivCommunitydetailsHeadimg = null;
    target.rvPlace = null;
    target.tvCommunityName = null;
    target.tvCommunityApplyjoin = null;
    target.ivCommunityFirstmemberheadimg = null;
    target.ivCommunitySecondmemberheadimg = null;
    target.tvCommunityNumber = null;
    target.tvCommunityEdit = null;
    target.etCommunityDetailsNotice = null;
    target.rvComunityInfo = null;
    target.ryCommunityDynamic = null;
    target.smCommunityDetails = null;
    target.ivMenu = null;

    // Detaching each listener frees the anonymous listener and the activity it captured. All seven
    // clickable views are covered, including the member row, which has no activity field.
    viewIvCommunitydetailsReleaseDynamic.setOnClickListener(null);
    viewIvCommunitydetailsReleaseDynamic = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommunityName.setOnClickListener(null);
    viewTvCommunityName = null;
    viewTvCommunityApplyjoin.setOnClickListener(null);
    viewTvCommunityApplyjoin = null;
    viewTvCommunityEdit.setOnClickListener(null);
    viewTvCommunityEdit = null;
    viewIvMenu.setOnClickListener(null);
    viewIvMenu = null;
    viewRvCommunityMember.setOnClickListener(null);
    viewRvCommunityMember = null;
  }
}
