/*
 * Binds EditNicknameActivity's six view fields from the inflated layout. Clicks on the back,
 * finish and delete views go through debouncing listeners to the activity's onViewClicked(View),
 * which switches on the view id. unbind clears the fields, detaches the three listeners and may be
 * called only once per binding.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;

public class EditNicknameActivity_ViewBinding implements Unbinder {
  public EditNicknameActivity target;

  /**
   * ivBackView, tvHeadFinishView and ivDeleteView keep the clickable views so unbind can remove
   * their listeners.
   */
  public View ivBackView;

  public View tvHeadFinishView;

  public View ivDeleteView;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is missing, or when the
   * view's type differs from the field's type.
   */
  @UiThread
  public EditNicknameActivity_ViewBinding(final EditNicknameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    // The id R.id.tv_headfinish fills the field tvHeadFinish, and the activity's switch uses the
    // same id to recognize the finish click.
    view = Utils.findRequiredView(source, R.id.tv_headfinish, "field 'tvHeadFinish' and method 'onViewClicked'");
    target.tvHeadFinish = Utils.castView(view, R.id.tv_headfinish, "field 'tvHeadFinish'", TextView.class);
    tvHeadFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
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
    EditNicknameActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadFinish = null;
    target.rvHead = null;
    target.etNickname = null;
    target.ivDelete = null;

    // Each listener captures the activity, so removing it drops that reference from the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadFinishView.setOnClickListener(null);
    tvHeadFinishView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
