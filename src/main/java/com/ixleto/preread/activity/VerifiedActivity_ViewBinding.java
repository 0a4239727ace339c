/*
 * Binds VerifiedActivity's views by id into its public fields and attaches debounced click
 * listeners to the three photo areas, the commit button and the back icon, all forwarding to
 * onViewClicked. The constructor has to run before the activity's handlers read those fields.
 * unbind clears the fields, removes every listener and can succeed only once.
 */
package com.ixleto.preread.activity;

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

public class VerifiedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there, so a second unbind throws IllegalStateException.
   */
  public VerifiedActivity target;

  /**
   * Each stored click view lets unbind remove its listener; the back icon is reachable only
   * through viewIvBack because the activity keeps no field for it.
   */
  public View viewLlIdcardfront;

  public View viewLlIdcardbehind;

  public View viewLlHandidcard;

  public View viewBtnCommit;

  public View viewIvBack;

  @UiThread
  public VerifiedActivity_ViewBinding(final VerifiedActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field in the message, when the layout lacks the id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", NoEnojiEditText.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_idcardfront, "field 'llIdcardfront' and method 'onViewClicked'");
    target.llIdcardfront = Utils.castView(view, R.id.ll_idcardfront, "field 'llIdcardfront'", LinearLayout.class);
    viewLlIdcardfront = view;
    // Debounced listeners pass the view to onViewClicked, whose id switch picks photo slot 0, 1 or
    // 2, the submit checks, or closing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_idcardbehind, "field 'llIdcardbehind' and method 'onViewClicked'");
    target.llIdcardbehind = Utils.castView(view, R.id.ll_idcardbehind, "field 'llIdcardbehind'", LinearLayout.class);
    viewLlIdcardbehind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_handidcard, "field 'llHandidcard' and method 'onViewClicked'");
    target.llHandidcard = Utils.castView(view, R.id.ll_handidcard, "field 'llHandidcard'", LinearLayout.class);
    viewLlHandidcard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIdfront = Utils.findRequiredViewAsType(source, R.id.iv_idfront, "field 'ivIdfront'", ImageView.class);
    target.ivBehindid = Utils.findRequiredViewAsType(source, R.id.iv_behindid, "field 'ivBehindid'", ImageView.class);
    target.ivIdcardhand = Utils.findRequiredViewAsType(source, R.id.iv_idcardhand, "field 'ivIdcardhand'", ImageView.class);
    target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadTitle'", TextView.class);
    // The back icon is bound for its click only, with no field on the activity, so the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    VerifiedActivity activity = target;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so any repeat call fails at the check above.
    target = null;

    // Fields are nulled so the activity holds no bound views after unbinding; the dialog and the
    // uploaded URLs are left as they are.
    activity.tvName = null;
    activity.tvIdcard = null;
    activity.llIdcardfront = null;
    activity.llIdcardbehind = null;
    activity.llHandidcard = null;
    activity.btnCommit = null;
    activity.ivIdfront = null;
    activity.ivBehindid = null;
    activity.ivIdcardhand = null;
    activity.tvHeadTitle = null;

    // Listeners come off every stored view, including the back icon, which is reached only through
    // viewIvBack.
    viewLlIdcardfront.setOnClickListener(null);
    viewLlIdcardfront = null;
    viewLlIdcardbehind.setOnClickListener(null);
    viewLlIdcardbehind = null;
    viewLlHandidcard.setOnClickListener(null);
    viewLlHandidcard = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
