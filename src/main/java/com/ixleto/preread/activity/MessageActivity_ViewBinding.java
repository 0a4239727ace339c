package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.NoScrollViewPager;

import d.a.a_2;
import d.a.b_2;

import info.hoang8f.android.segmented.SegmentedGroup;

public class MessageActivity_ViewBinding implements Unbinder {
  public MessageActivity target;

  public View ivBackView;

  public View tvHeadfinishView;

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = b_2.a(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = b_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvHeadtitle = b_2.b(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    view = b_2.a(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
    target.tvHeadfinish = b_2.a(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    tvHeadfinishView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View view) {
        target.onViewClicked(view);
      }
    });
    target.buttonPersonalmsg = b_2.b(source, R.id.button_personalmsg, "field 'buttonPersonalmsg'", RadioButton.class);
    target.buttonTaskmsg = b_2.b(source, R.id.button_taskmsg, "field 'buttonTaskmsg'", RadioButton.class);
    target.buttonSystemmsg = b_2.b(source, R.id.button_systemmsg, "field 'buttonSystemmsg'", RadioButton.class);
    target.segmented2 = b_2.b(source, R.id.segmented2, "field 'segmented2'", SegmentedGroup.class);
    target.vpMessage = b_2.b(source, R.id.vp_message, "field 'vpMessage'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void a() {
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.buttonPersonalmsg = null;
    target.buttonTaskmsg = null;
    target.buttonSystemmsg = null;
    target.segmented2 = null;
    target.vpMessage = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadfinishView.setOnClickListener(null);
    tvHeadfinishView = null;
  }
}
