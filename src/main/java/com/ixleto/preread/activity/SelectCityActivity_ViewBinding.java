package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.a.a_2;
import d.a.b_2;

/**
 * Looks up SelectCityActivity's views and wires its click handlers. a() undoes all of this.
 */
public class SelectCityActivity_ViewBinding implements Unbinder {
  public SelectCityActivity target;

  /**
   * Click views are kept in fields so a() can detach their listeners later.
   */
  public View ivBackView;

  public View tvHeadfinishView;

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.statusbarutilFakeStatusBarView = b_2.a(source, R.id.statusbarutil_fake_status_bar_view, "field 'statusbarutilFakeStatusBarView'");
    target.llStatus = b_2.b(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
    // iv_back is both stored in a field and given a click listener that calls onViewClicked.
    view = b_2.a(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = b_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHeadtitle = b_2.b(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
    // tv_headfinish is wired to onViewClicked as well, although that method ignores its id.
    view = b_2.a(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
    target.tvHeadfinish = b_2.a(view, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
    tvHeadfinishView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvHead = b_2.b(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
    target.ryProvince = b_2.b(source, R.id.ry_province, "field 'ryProvince'", RecyclerView.class);
    target.ryCity = b_2.b(source, R.id.ry_city, "field 'ryCity'", RecyclerView.class);
    target.smCity = b_2.b(source, R.id.sm_city, "field 'smCity'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void a() {
    SelectCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbarutilFakeStatusBarView = null;
    target.llStatus = null;
    target.ivBack = null;
    target.tvHeadtitle = null;
    target.tvHeadfinish = null;
    target.rvHead = null;
    target.ryProvince = null;
    target.ryCity = null;
    target.smCity = null;

    // Detaching the listeners drops their references to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvHeadfinishView.setOnClickListener(null);
    tvHeadfinishView = null;
  }
}
