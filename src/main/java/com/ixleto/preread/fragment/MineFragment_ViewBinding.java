/*
 * Binds the views of the fragment's layout to its fields and routes taps on 17 of them to the
 * fragment's single onViewClicked handler. The constructor looks up every view under the given
 * source root by resource id and casts it to the field's type. A missing id or a wrong type fails
 * at once inside Butter Knife's Utils, and the quoted field description appears in the error
 * message. Each clickable view is also kept in a view-prefixed field here, so unbind can detach
 * its listener after the fragment's own fields are cleared. unbind may run once only, and a second
 * call throws.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the binding state for one MineFragment instance between construction and unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that null to detect a repeated call.
   */
  public MineFragment target;

  /**
   * Each view-prefixed field keeps a clickable view only so unbind can remove its listener,
   * because the matching fragment field has already been nulled by then.
   */
  public View viewRvUser;

  public View viewLlMineCollection;

  public View viewLlMineAttention;

  public View viewLlMineFans;

  public View viewRvMineUserinfo;

  public View viewRvMineApply;

  public View viewRvMineRelease;

  public View viewRvMinePromotion;

  public View viewRvMinePurse;

  public View viewRvMineOrder;

  public View viewRvMineToken;

  public View viewRvMineInvite;

  public View viewIvMineSetting;

  public View viewIvNightmode;

  public View viewIvMineMessage;

  public View viewRvMineLevel;

  /**
   * The token store view has no matching fragment field, so this is the only reference this class
   * keeps to it.
   */
  public View viewRvMineTokenstore;

  /**
   * Must run on the UI thread, and source must be the inflated root that contains every id below.
   * target is final because each anonymous listener calls back into it after the constructor
   * returns.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view between its lookup, cast, storage and
    // listener setup.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The description string is
    // used only to build the message when the view is absent or of another type.
    target.rvMineName = Utils.findRequiredViewAsType(source, R.id.rv_mine_name, "field 'rvMineName'", RelativeLayout.class);
    target.ivMineGrade = Utils.findRequiredViewAsType(source, R.id.iv_mine_grade, "field 'ivMineGrade'", ImageView.class);
    target.ivMineHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_mine_headimg, "field 'ivMineHeadimg'", ImageView.class);
    target.ivMineCertification = Utils.findRequiredViewAsType(source, R.id.iv_mine_certification, "field 'ivMineCertification'", ImageView.class);
    target.tvMineUsername = Utils.findRequiredViewAsType(source, R.id.tv_mine_username, "field 'tvMineUsername'", TextView.class);
    target.tvMineNoLogin = Utils.findRequiredViewAsType(source, R.id.tv_mine_nologin, "field 'tvMineNoLogin'", TextView.class);
    target.tvMineAutograph = Utils.findRequiredViewAsType(source, R.id.tv_mine_autograph, "field 'tvMineAutograph'", TextView.class);
    // Clickable views take two steps instead of one, so the raw View can be stored for unbind and
    // given a listener. The description names both the field and the handler method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rv_user, "field 'rvUser' and method 'onViewClicked'");
    target.rvUser = Utils.castView(view, R.id.rv_user, "field 'rvUser'", RelativeLayout.class);
    viewRvUser = view;
    // Butter Knife's DebouncingOnClickListener ignores taps that come in quick succession, so one
    // burst of taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged, so onViewClicked can tell the 17 sources
        // apart by their ids.
        target.onViewClicked(v);
      }
    });
    // The counter text views (collection, following, fans) are bound without listeners. Only their
    // enclosing LinearLayouts take clicks.
    target.tvMineCollection = Utils.findRequiredViewAsType(source, R.id.tv_mine_collection, "field 'tvMineCollection'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_collection, "field 'llMineCollection' and method 'onViewClicked'");
    target.llMineCollection = Utils.castView(view, R.id.ll_mine_collection, "field 'llMineCollection'", LinearLayout.class);
    viewLlMineCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineFollowing = Utils.findRequiredViewAsType(source, R.id.tv_mine_following, "field 'tvMineFollowing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_attention, "field 'llMineAttention' and method 'onViewClicked'");
    target.llMineAttention = Utils.castView(view, R.id.ll_mine_attention, "field 'llMineAttention'", LinearLayout.class);
    viewLlMineAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineFans = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans, "field 'tvMineFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_fans, "field 'llMineFans' and method 'onViewClicked'");
    target.llMineFans = Utils.castView(view, R.id.ll_mine_fans, "field 'llMineFans'", LinearLayout.class);
    viewLlMineFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the rows that follow, rvMineUserinfo has no icon field bound just before it.
    view = Utils.findRequiredView(source, R.id.rv_mine_userinfo, "field 'rvMineUserinfo' and method 'onViewClicked'");
    target.rvMineUserinfo = Utils.castView(view, R.id.rv_mine_userinfo, "field 'rvMineUserinfo'", RelativeLayout.class);
    viewRvMineUserinfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For each menu row, the icon is bound as a plain field before its clickable RelativeLayout
    // container.
    target.ivMineApply = Utils.findRequiredViewAsType(source, R.id.iv_mine_apply, "field 'ivMineApply'", ImageView.class);
    target.tvVerifiedhappen = Utils.findRequiredViewAsType(source, R.id.tv_verifiedhappen, "field 'tvVerifiedhappen'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_mine_apply, "field 'rvMineApply' and method 'onViewClicked'");
    target.rvMineApply = Utils.castView(view, R.id.rv_mine_apply, "field 'rvMineApply'", RelativeLayout.class);
    viewRvMineApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMineRelease = Utils.findRequiredViewAsType(source, R.id.iv_mine_release, "field 'ivMineRelease'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_mine_release, "field 'rvMineRelease' and method 'onViewClicked'");
    target.rvMineRelease = Utils.castView(view, R.id.rv_mine_release, "field 'rvMineRelease'", RelativeLayout.class);
    viewRvMineRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMinePromotion = Utils.findRequiredViewAsType(source, R.id.iv_mine_promotion, "field 'ivMinePromotion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_mine_promotion, "field 'rvMinePromotion' and method 'onViewClicked'");
    target.rvMinePromotion = Utils.castView(view, R.id.rv_mine_promotion, "field 'rvMinePromotion'", RelativeLayout.class);
    viewRvMinePromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMinePurse = Utils.findRequiredViewAsType(source, R.id.iv_mine_purse, "field 'ivMinePurse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_mine_purse, "field 'rvMinePurse' and method 'onViewClicked'");
    target.rvMinePurse = Utils.castView(view, R.id.rv_mine_purse, "field 'rvMinePurse'", RelativeLayout.class);
    viewRvMinePurse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMineOrder = Utils.findRequiredViewAsType(source, R.id.iv_mine_order, "field 'ivMineOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_mine_order, "field 'rvMineOrder' and method 'onViewClicked'");
    target.rvMineOrder = Utils.castView(view, R.id.rv_mine_order, "field 'rvMineOrder'", RelativeLayout.class);
    viewRvMineOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMineToken = Utils.findRequiredViewAsType(source, R.id.iv_mine_token, "field 'ivMineToken'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_mine_token, "field 'rvMineToken' and method 'onViewClicked'");
    target.rvMineToken = Utils.castView(view, R.id.rv_mine_token, "field 'rvMineToken'", RelativeLayout.class);
    viewRvMineToken = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivMineInvite = Utils.findRequiredViewAsType(source, R.id.iv_mine_invite, "field 'ivMineInvite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_mine_invite, "field 'rvMineInvite' and method 'onViewClicked'");
    target.rvMineInvite = Utils.castView(view, R.id.rv_mine_invite, "field 'rvMineInvite'", RelativeLayout.class);
    viewRvMineInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The setting, night mode and message entries take clicks on the ImageView itself rather than
    // on a layout around it.
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "field 'ivMineSetting' and method 'onViewClicked'");
    target.ivMineSetting = Utils.castView(view, R.id.iv_mine_setting, "field 'ivMineSetting'", ImageView.class);
    viewIvMineSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nightmode, "field 'ivNightmode' and method 'onViewClicked'");
    target.ivNightmode = Utils.castView(view, R.id.iv_nightmode, "field 'ivNightmode'", ImageView.class);
    viewIvNightmode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_message, "field 'ivMineMessage' and method 'onViewClicked'");
    target.ivMineMessage = Utils.castView(view, R.id.iv_mine_message, "field 'ivMineMessage'", ImageView.class);
    viewIvMineMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMineFansMessage = Utils.findRequiredViewAsType(source, R.id.tv_mine_fans_message, "field 'tvMineFansMessage'", TextView.class);
    target.llMineOther = Utils.findRequiredViewAsType(source, R.id.ll_mine_other, "field 'llMineOther'", LinearLayout.class);
    // ivMineNightmode and rvNightmode are bound without listeners, unlike ivNightmode, so taps on
    // them do not reach onViewClicked from this class.
    target.ivMineNightmode = Utils.findRequiredViewAsType(source, R.id.iv_mine_nightmode, "field 'ivMineNightmode'", ImageView.class);
    target.rvNightmode = Utils.findRequiredViewAsType(source, R.id.rv_nightmode, "field 'rvNightmode'", RelativeLayout.class);
    target.tvRedpoint = Utils.findRequiredViewAsType(source, R.id.tv_redpoint, "field 'tvRedpoint'", TextView.class);
    target.ivOrdermore = Utils.findRequiredViewAsType(source, R.id.iv_ordermore, "field 'ivOrdermore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_mine_level, "field 'rvMineLevel' and method 'onViewClicked'");
    target.rvMineLevel = Utils.castView(view, R.id.rv_mine_level, "field 'rvMineLevel'", RelativeLayout.class);
    viewRvMineLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound for its click only: no fragment field is assigned, so unbind has just a listener to
    // remove here.
    view = Utils.findRequiredView(source, R.id.rv_mine_tokenstore, "method 'onViewClicked'");
    viewRvMineTokenstore = view;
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
    // A local copy is taken so the fragment's fields can still be cleared after this.target is set
    // to null.
    MineFragment target = this.target;
    // A second unbind, or an unbind after clearing, fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding on to the view hierarchy after the view
    // is destroyed.
    target.rvMineName = null;
    target.ivMineGrade = null;
    target.ivMineHeadimg = null;
    target.ivMineCertification = null;
    target.tvMineUsername = null;
    target.tvMineNoLogin = null;
    target.tvMineAutograph = null;
    target.rvUser = null;
    target.tvMineCollection = null;
    target.llMineCollection = null;
    target.tvMineFollowing = null;
    target.llMineAttention = null;
    target.tvMineFans = null;
    target.llMineFans = null;
    target.rvMineUserinfo = null;
    target.ivMineApply = null;
    target.tvVerifiedhappen = null;
    target.ivMore = null;
    target.rvMineApply = null;
    target.ivMineRelease = null;
    target.rvMineRelease = null;
    target.ivMinePromotion = null;
    target.rvMinePromotion = null;
    target.ivMinePurse = null;
    target.rvMinePurse = null;
    target.ivMineOrder = null;
    target.rvMineOrder = null;
    target.ivMineToken = null;
    target.rvMineToken = null;
    target.ivMineInvite = null;
    target.rvMineInvite = null;
    target.ivMineSetting = null;
    target.ivNightmode = null;
    target.ivMineMessage = null;
    target.tvMineFansMessage = null;
    target.llMineOther = null;
    target.ivMineNightmode = null;
    target.rvNightmode = null;
    target.tvRedpoint = null;
    target.ivOrdermore = null;
    target.rvMineLevel = null;

    // Removing each listener breaks the path from the views to the anonymous listeners, which keep
    // a reference to target. The stored view is then dropped as well.
    viewRvUser.setOnClickListener(null);
    viewRvUser = null;
    viewLlMineCollection.setOnClickListener(null);
    viewLlMineCollection = null;
    viewLlMineAttention.setOnClickListener(null);
    viewLlMineAttention = null;
    viewLlMineFans.setOnClickListener(null);
    viewLlMineFans = null;
    viewRvMineUserinfo.setOnClickListener(null);
    viewRvMineUserinfo = null;
    viewRvMineApply.setOnClickListener(null);
    viewRvMineApply = null;
    viewRvMineRelease.setOnClickListener(null);
    viewRvMineRelease = null;
    viewRvMinePromotion.setOnClickListener(null);
    viewRvMinePromotion = null;
    viewRvMinePurse.setOnClickListener(null);
    viewRvMinePurse = null;
    viewRvMineOrder.setOnClickListener(null);
    viewRvMineOrder = null;
    viewRvMineToken.setOnClickListener(null);
    viewRvMineToken = null;
    viewRvMineInvite.setOnClickListener(null);
    viewRvMineInvite = null;
    viewIvMineSetting.setOnClickListener(null);
    viewIvMineSetting = null;
    viewIvNightmode.setOnClickListener(null);
    viewIvNightmode = null;
    viewIvMineMessage.setOnClickListener(null);
    viewIvMineMessage = null;
    viewRvMineLevel.setOnClickListener(null);
    viewRvMineLevel = null;
    // The token store view is cleared last, like the others, even though the fragment never had a
    // field for it.
    viewRvMineTokenstore.setOnClickListener(null);
    viewRvMineTokenstore = null;
  }
}
