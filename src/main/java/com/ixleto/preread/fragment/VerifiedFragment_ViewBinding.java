/*
 * Binds VerifiedFragment's views from an inflated layout and routes clicks on five of them to its
 * onViewClicked. The constructor looks up each view by id and stores it in the fragment's public
 * fields. unbind reverses this by setting those fields to null and removing the listeners, so it
 * may run only once after construction.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.NoEnojiEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VerifiedFragment_ViewBinding implements Unbinder {
  public VerifiedFragment target;

  /**
   * The clickable views are held here so unbind() can remove their listeners later.
   */
  public View viewIdcardFront;

  public View viewIdcardBehind;

  public View viewHandIdcard;

  public View viewCommit;

  public View viewRecommit;

  /**
   * Each lookup throws an exception naming the field if the id is missing from source or has the
   * wrong type, so the layout must contain all fourteen ids.
   */
  @UiThread
  public VerifiedFragment_ViewBinding(final VerifiedFragment target, View source) {
    this.target = target;

    // This one local is reused for each clickable lookup before the view is cast and stored.
    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", NoEnojiEditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    // Each clickable view is stored both in the fragment field and in a holder field of this
    // class. The holder is what unbind() uses to clear the listener.
    view = Utils.findRequiredView(source, R.id.ll_idcardfront, "field 'llIdcardfront' and method 'onViewClicked'");
    target.llIdcardfront = Utils.castView(view, R.id.ll_idcardfront, "field 'llIdcardfront'", LinearLayout.class);
    viewIdcardFront = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap on a photo area
    // or on commit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcardbehind, "field 'llIdcardbehind' and method 'onViewClicked'");
    target.llIdcardbehind = Utils.castView(view, R.id.ll_idcardbehind, "field 'llIdcardbehind'", LinearLayout.class);
    viewIdcardBehind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_handidcard, "field 'llHandidcard' and method 'onViewClicked'");
    target.llHandidcard = Utils.castView(view, R.id.ll_handidcard, "field 'llHandidcard'", LinearLayout.class);
    viewHandIdcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Image views and panels are only looked up and get no listener.
    target.ivIdfront = Utils.findRequiredViewAsType(source, R.id.iv_idfront, "field 'ivIdfront'", ImageView.class);
    target.ivBehindid = Utils.findRequiredViewAsType(source, R.id.iv_behindid, "field 'ivBehindid'", ImageView.class);
    target.ivIdcardhand = Utils.findRequiredViewAsType(source, R.id.iv_idcardhand, "field 'ivIdcardhand'", ImageView.class);
    target.llApplysuccess = Utils.findRequiredViewAsType(source, R.id.ll_applysuccess, "field 'llApplysuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recommit, "field 'btnRecommit' and method 'onViewClicked'");
    target.btnRecommit = Utils.castView(view, R.id.btn_recommit, "field 'btnRecommit'", Button.class);
    viewRecommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llApplyfail = Utils.findRequiredViewAsType(source, R.id.ll_applyfail, "field 'llApplyfail'", LinearLayout.class);
    target.llVerified = Utils.findRequiredViewAsType(source, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
    target.tvCertifiationinfo = Utils.findRequiredViewAsType(source, R.id.tv_certifiationinfo, "field 'tvCertifiationinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifiedFragment target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null stops it from holding views after unbinding; any later
    // use of them in the fragment would hit null.
    target.tvName = null;
    target.tvIdcard = null;
    target.llIdcardfront = null;
    target.llIdcardbehind = null;
    target.llHandidcard = null;
    target.btnCommit = null;
    target.ivIdfront = null;
    target.ivBehindid = null;
    target.ivIdcardhand = null;
    target.llApplysuccess = null;
    target.btnRecommit = null;
    target.llApplyfail = null;
    target.llVerified = null;
    target.tvCertifiationinfo = null;

    // Listeners are removed through this class's holder fields, because the fragment's fields were
    // already set to null above.
    viewIdcardFront.setOnClickListener(null);
    viewIdcardFront = null;
    viewIdcardBehind.setOnClickListener(null);
    viewIdcardBehind = null;
    viewHandIdcard.setOnClickListener(null);
    viewHandIdcard = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewRecommit.setOnClickListener(null);
    viewRecommit = null;
  }
}
