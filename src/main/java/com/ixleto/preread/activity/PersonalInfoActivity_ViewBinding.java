/*
 * Binds the views of PersonalInfoActivity's layout to its public fields and sends clicks on five
 * of them to its onViewClicked, following ButterKnife's Unbinder pattern. The constructor finds
 * each view in source by id and casts it to the field's type. The clickable views are also kept
 * untyped in a view* field so unbind can clear their listeners. The other 22 views get only a
 * field. unbind may run once; a second call throws.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  public PersonalInfoActivity target;

  /**
   * Held only so unbind can remove this view's listener; the other four view* fields do the same
   * for their views.
   */
  public View viewIvBack;

  public View viewRvHeadimg;

  public View viewRvName;

  public View viewRvSignature;

  public View viewRvLabel;

  /**
   * Must run on the UI thread. Every lookup is required and throws with the quoted field
   * description if the id is missing or the view has another type, so all 27 ids must exist in the
   * layout passed as source.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    (viewIvBack) = view;
    // Forwards the clicked view itself, which lets onViewClicked switch on its id. The debouncing
    // base class ignores further clicks until its posted reset has run, so a double tap is handled
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound this way have no listener, so they need no view* field and unbind only nulls
    // them.
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    // Taps here reach onViewClicked's rv_headimg case, which shows the head-image dialog.
    view = Utils.findRequiredView(source, R.id.rv_headimg, "field 'rvHeadimg' and method 'onViewClicked'");
    target.rvHeadimg = Utils.castView(view, R.id.rv_headimg, "field 'rvHeadimg'", RelativeLayout.class);
    (viewRvHeadimg) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivLookmore = Utils.findRequiredViewAsType(source, R.id.iv_lookmore, "field 'ivLookmore'", ImageView.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_account, "field 'rvAccount'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLookmorename = Utils.findRequiredViewAsType(source, R.id.iv_lookmorename, "field 'ivLookmorename'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_name, "field 'rvName' and method 'onViewClicked'");
    target.rvName = Utils.castView(view, R.id.rv_name, "field 'rvName'", RelativeLayout.class);
    (viewRvName) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.ivLookmoresignature = Utils.findRequiredViewAsType(source, R.id.iv_lookmoresignature, "field 'ivLookmoresignature'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_signature, "field 'rvSignature' and method 'onViewClicked'");
    target.rvSignature = Utils.castView(view, R.id.rv_signature, "field 'rvSignature'", RelativeLayout.class);
    (viewRvSignature) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.ivLookmorelabel = Utils.findRequiredViewAsType(source, R.id.iv_lookmorelabel, "field 'ivLookmorelabel'", ImageView.class);
    // rvLabel is the last clickable view; its tap opens the tag screen through onViewClicked.
    view = Utils.findRequiredView(source, R.id.rv_label, "field 'rvLabel' and method 'onViewClicked'");
    target.rvLabel = Utils.castView(view, R.id.rv_label, "field 'rvLabel'", RelativeLayout.class);
    (viewRvLabel) = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The rows from here on get fields but no listener, so taps on them reach no handler from this
    // binding.
    target.tvCertification = Utils.findRequiredViewAsType(source, R.id.tv_certification, "field 'tvCertification'", TextView.class);
    target.ivLookmorecertification = Utils.findRequiredViewAsType(source, R.id.iv_lookmorecertification, "field 'ivLookmorecertification'", ImageView.class);
    target.rvBasiccertification = Utils.findRequiredViewAsType(source, R.id.rv_basiccertification, "field 'rvBasiccertification'", RelativeLayout.class);
    target.tvKyc = Utils.findRequiredViewAsType(source, R.id.tv_kyc, "field 'tvKyc'", TextView.class);
    target.ivKyc = Utils.findRequiredViewAsType(source, R.id.iv_kyc, "field 'ivKyc'", ImageView.class);
    target.rvKyc = Utils.findRequiredViewAsType(source, R.id.rv_kyc, "field 'rvKyc'", RelativeLayout.class);
    target.tvAddv = Utils.findRequiredViewAsType(source, R.id.tv_addv, "field 'tvAddv'", TextView.class);
    target.ivAddv = Utils.findRequiredViewAsType(source, R.id.iv_addv, "field 'ivAddv'", ImageView.class);
    target.rvAddv = Utils.findRequiredViewAsType(source, R.id.rv_addv, "field 'rvAddv'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so its fields can still be cleared after this.target is nulled;
    // that null is what makes a second call throw.
    PersonalInfoActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops only the activity's references to the views. After that, the five
    // kept views lose their listeners and their references.
    target.ivBack = null;
    target.tvHeadtitle = null;
    target.rvHead = null;
    target.ivHeadimg = null;
    target.ivMore = null;
    target.rvHeadimg = null;
    target.tvAccount = null;
    target.ivLookmore = null;
    target.rvAccount = null;
    target.tvName = null;
    target.ivLookmorename = null;
    target.rvName = null;
    target.tvSignature = null;
    target.ivLookmoresignature = null;
    target.rvSignature = null;
    target.tvLabel = null;
    target.ivLookmorelabel = null;
    target.rvLabel = null;
    target.tvCertification = null;
    target.ivLookmorecertification = null;
    target.rvBasiccertification = null;
    target.tvKyc = null;
    target.ivKyc = null;
    target.rvKyc = null;
    target.tvAddv = null;
    target.ivAddv = null;
    target.rvAddv = null;

    (viewIvBack).setOnClickListener(null);
    (viewIvBack) = null;
    (viewRvHeadimg).setOnClickListener(null);
    (viewRvHeadimg) = null;
    (viewRvName).setOnClickListener(null);
    (viewRvName) = null;
    (viewRvSignature).setOnClickListener(null);
    (viewRvSignature) = null;
    (viewRvLabel).setOnClickListener(null);
    (viewRvLabel) = null;
  }
}
