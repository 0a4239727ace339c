/*
 * Connects the fragment's public view fields to views in its inflated layout and sends taps on the
 * certification label and the commit button to the fragment's onViewClicked. The constructor looks
 * up each view by id and fails at once if a required one is missing. It keeps the two clickable
 * views so that unbind can detach their listeners. unbind nulls target first, so a second call
 * throws instead of clearing twice.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;

public class AuthorAddVFragment_ViewBinding implements Unbinder {
  public AuthorAddVFragment target;

  public View gocertificationView;
  public View commitView;

  @UiThread
  public AuthorAddVFragment_ViewBinding(final AuthorAddVFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_gocertification, "field 'tvGocertification' and method 'onViewClicked'");
    fragment.tvGocertification = Utils.castView(view, R.id.tv_gocertification, "field 'tvGocertification'", TextView.class);
    this.gocertificationView = view;
    // The debouncing listener drops a second tap that arrives before the main thread has reset it
    // after the first, so a fast double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    // These views are display-only, so they are cast to their types in one step and get no
    // listener.
    fragment.tvFansAims = Utils.findRequiredViewAsType(source, R.id.tv_fans_aims, "field 'tvFansAims'", TextView.class);
    fragment.tvLevelAims = Utils.findRequiredViewAsType(source, R.id.tv_level_aims, "field 'tvLevelAims'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    fragment.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    this.commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
    fragment.ivAddvstatus = Utils.findRequiredViewAsType(source, R.id.iv_addvstatus, "field 'ivAddvstatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorAddVFragment fragment = this.target;
    // The null target marks bindings already cleared, which makes unbind a one-time call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment.tvGocertification = null;
    fragment.tvFansAims = null;
    fragment.tvLevelAims = null;
    fragment.btnCommit = null;
    fragment.llCommit = null;
    fragment.ivAddvstatus = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the fragment.
    this.gocertificationView.setOnClickListener(null);
    this.gocertificationView = null;
    this.commitView.setOnClickListener(null);
    this.commitView = null;
  }
}
