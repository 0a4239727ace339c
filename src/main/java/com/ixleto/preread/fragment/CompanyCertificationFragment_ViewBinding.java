/*
 * Connects CompanyCertificationFragment to its inflated layout: the constructor looks up each view
 * by id, casts it into the fragment's public fields, and attaches click listeners to the image,
 * commit and recommit views that all route to onViewClicked. The three clickable views are also
 * kept in their own fields so unbind can detach their listeners after the fragment's fields have
 * been nulled. The fragment's code reads these fields, so they must be bound before it runs, and
 * unbind may run only once.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.NoEnojiEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CompanyCertificationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  public CompanyCertificationFragment target;

  /**
   * Kept apart from target.ivIdfront because unbind nulls the fragment's fields before it removes
   * the listeners.
   */
  public View viewIdfront;

  public View viewCommit;

  public View viewRecommit;

  @UiThread
  public CompanyCertificationFragment_ViewBinding(final CompanyCertificationFragment target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is missing from source, so the layout and these fields
    // must stay in step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", NoEnojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_idfront, "field 'ivIdfront' and method 'onViewClicked'");
    target.ivIdfront = Utils.castView(view, R.id.iv_idfront, "field 'ivIdfront'", ImageView.class);
    viewIdfront = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRightlicense = Utils.findRequiredViewAsType(source, R.id.iv_rightlicense, "field 'ivRightlicense'", ImageView.class);
    target.ivIncorrectlicense = Utils.findRequiredViewAsType(source, R.id.iv_incorrectlicense, "field 'ivIncorrectlicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llApplysuccess = Utils.findRequiredViewAsType(source, R.id.ll_applysuccess, "field 'llApplysuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_recommit, "field 'btnRecommit' and method 'onViewClicked'");
    target.btnRecommit = Utils.castView(view, R.id.btn_recommit, "field 'btnRecommit'", Button.class);
    viewRecommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llApplyfail = Utils.findRequiredViewAsType(source, R.id.ll_applyfail, "field 'llApplyfail'", LinearLayout.class);
    target.llVerified = Utils.findRequiredViewAsType(source, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
    target.tvCertifiationinfo = Utils.findRequiredViewAsType(source, R.id.tv_certifiationinfo, "field 'tvCertifiationinfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCertificationFragment target = this.target;
    // A second call throws instead of repeating the cleanup on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIdfront = null;
    target.ivRightlicense = null;
    target.ivIncorrectlicense = null;
    target.btnCommit = null;
    target.llApplysuccess = null;
    target.btnRecommit = null;
    target.llApplyfail = null;
    target.llVerified = null;
    target.tvCertifiationinfo = null;

    // Removing the listeners stops the views from holding a reference back to the fragment.
    viewIdfront.setOnClickListener(null);
    viewIdfront = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewRecommit.setOnClickListener(null);
    viewRecommit = null;
  }
}
