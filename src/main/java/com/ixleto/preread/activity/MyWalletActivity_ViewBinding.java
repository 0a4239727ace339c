/*
 * View binding for MyWalletActivity: the constructor fills the activity's seven view fields from
 * the inflated layout and attaches debounced click listeners to the back icon and the balance row,
 * both calling onViewClicked(View). unbind reverses this once, nulling the fields and removing
 * both listeners; a second call throws. It must be built on the UI thread, after the layout
 * exists.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
    public MyWalletActivity target;
    /**
     * References kept only so unbind can detach the two click listeners.
     */
    public View backView;
    public View walletBalanceView;

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;
        // Throws with the given field description if iv_back is missing from the layout.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
        target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
        // ivWalletBalance and ivMore are only looked up and typed, with no listener attached.
        target.ivWalletBalance = Utils.findRequiredViewAsType(source, R.id.iv_wallet_balance, "field 'ivWalletBalance'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        // The balance row is the second clickable view; its listener passes the row itself, so
        // onViewClicked sees rv_wallet_balance as the id.
        view = Utils.findRequiredView(source, R.id.rv_wallet_balance, "field 'rvWalletBalance' and method 'onViewClicked'");
        target.rvWalletBalance = Utils.castView(view, R.id.rv_wallet_balance, "field 'rvWalletBalance'", RelativeLayout.class);
        this.walletBalanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // Reached on a repeat call because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivBack = null;
        target.tvHeadtitle = null;
        target.tvHeadfinish = null;
        target.rvHead = null;
        target.ivWalletBalance = null;
        target.ivMore = null;
        target.rvWalletBalance = null;
        // Detaching listeners before dropping the views stops them holding a reference to the
        // activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.walletBalanceView.setOnClickListener(null);
        this.walletBalanceView = null;
    }
}
