/*
 * Wallet screen with no presenter or view contract: it sets the header title when data is
 * initialised, closes on the back icon and opens MyBalanceActivity when the balance row is tapped.
 * Its view fields are filled in by MyWalletActivity_ViewBinding, which routes both clickable views
 * into onViewClicked.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

public class MyWalletActivity extends BaseActivity {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public ImageView ivWalletBalance;
    public ImageView ivMore;
    public RelativeLayout rvWalletBalance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mywallet;
    }

    @Override
    public void initData() {
        tvHeadtitle.setText("我的钱包");

    }

    /**
     * Returning null means this screen makes no presenter calls; the base class has to tolerate a
     * null presenter and view.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * Only iv_back and rv_wallet_balance are handled, matching the only two views the binding sets
     * listeners on; any other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv_wallet_balance:
                startActivity(new Intent(MyWalletActivity.this,MyBalanceActivity.class));
                break;
        }
    }

}
