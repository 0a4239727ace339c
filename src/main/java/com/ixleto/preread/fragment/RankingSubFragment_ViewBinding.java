/*
 * Connects RankingSubFragment's three view fields to the views with matching ids in its layout,
 * and clears them again on unbind.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RankingSubFragment_ViewBinding implements Unbinder {
  public RankingSubFragment target;

  /**
   * Each lookup throws if its id is missing or the view has another type, so the layout must
   * contain all three.
   */
  @UiThread
  public RankingSubFragment_ViewBinding(RankingSubFragment target, View source) {
    this.target = target;

    target.tyRankingsubRy = Utils.findRequiredViewAsType(source, R.id.ty_rankingsub_ry, "field 'tyRankingsubRy'", RecyclerView.class);
    target.rvRankingType = Utils.findRequiredViewAsType(source, R.id.rv_rankingtype, "field 'rvRankingType'", RelativeLayout.class);
    target.smRanking = Utils.findRequiredViewAsType(source, R.id.sm_ranking, "field 'smRanking'", SmartRefreshLayout.class);
  }

  /**
   * A second call throws, because the first call sets target to null. The fields are set to null
   * so the fragment no longer refers to these views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RankingSubFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tyRankingsubRy = null;
    target.rvRankingType = null;
    target.smRanking = null;
  }
}
