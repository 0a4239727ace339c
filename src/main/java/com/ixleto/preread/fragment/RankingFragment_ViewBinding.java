/*
 * Fills RankingFragment's view fields from a root view and sends clicks on the header icon to
 * onViewClicked. unbind undoes both: it nulls the fragment's fields, then removes the click
 * listener from the stored header view.
 */
package com.ixleto.preread.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.CustomRankingTablayout;

public class RankingFragment_ViewBinding implements Unbinder {
    public RankingFragment target;

    /**
     * Kept separately because unbind has to reach this view after the target's fields are nulled.
     */
    public View headFinishView;

    @UiThread
    public RankingFragment_ViewBinding(final RankingFragment target, View source) {
        this.target = target;

        View view;
        // The header is looked up once as a plain View and then cast, because the same view serves
        // as the ImageView field and carries the click listener.
        view = Utils.findRequiredView(source, R.id.tv_headfinish, "field 'tvHeadfinish' and method 'onViewClicked'");
        target.tvHeadfinish = Utils.castView(view, R.id.tv_headfinish, "field 'tvHeadfinish'", ImageView.class);
        headFinishView = view;
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
        // tap opens or closes the popup only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
        target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", CustomRankingTablayout.class);
        target.tabTimeType = Utils.findRequiredViewAsType(source, R.id.tab_time_type, "field 'tabTimeType'", CustomRankingTablayout.class);
        target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankingFragment target = this.target;
        // The target is nulled just after this check, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHeadfinish = null;
        target.rvHead = null;
        target.tabType = null;
        target.tabTimeType = null;
        target.vpType = null;

        // Removing the listener drops the header view's reference to the fragment, which the
        // anonymous listener holds through target.
        headFinishView.setOnClickListener(null);
        headFinishView = null;
    }
}
