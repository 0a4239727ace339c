/*
 * Shows the user's wallet balances as a pull-to-refresh list and opens web pages for recharge,
 * cash-out and the bill. initData builds the list and adapter and makes the first request. The
 * presenter from createPresenter reports back through showMyWallet, which ends the refresh and
 * fills the adapter. The walletList field is both the adapter's data and what the click handler
 * indexes by position. An event-bus message with path "refreshbalance" starts the same reload, and
 * provideTransformer ends requests when the activity is destroyed.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.MyWalletBean;
import com.ixleto.preread.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.MyWalletPresenter;
import app.contract.MyWalletView;
import app.presenter.WalletPresenter;
import app.util.NavRequest;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own view for the presenter: createView returns this, so results land in
 * showMyWallet. The view fields are public so the binding class can assign them.
 */
public class MyBalanceActivity extends BaseActivity<MyWalletView, MyWalletPresenter> implements MyWalletView {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public RecyclerView mrecyclerview;
    public SmartRefreshLayout msmartrefresh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybalance;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true lets eventBusDispose receive NavRequest messages.
        return true;
    }


    @Override
    public void eventBusDispose(NavRequest request) {
        super.eventBusDispose(request);
        // Only this path causes a reload. autoRefresh puts the layout into its refreshing state,
        // which fires the listener set in initEvents.
        if (request.path.equals("refreshbalance")) {
            msmartrefresh.autoRefresh();
        }
    }

    public ArrayList<MyWalletBean.DataBean.MyWalletListBean> walletList;
    public WalletAdapter adapter;
    @Override
    public void initData() {
        // Only pull-to-refresh is enabled, so the list is reloaded whole rather than paged.
        msmartrefresh.setEnableLoadMore(false);
        tvHeadtitle.setText("我的余额");
        tvHeadfinish.setText("账单");
        walletList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is handed walletList itself. This is why clearing walletList in showMyWallet
        // and indexing it in the click handler both act on the rows the adapter shows.
        adapter = new WalletAdapter(R.layout.item_mywallet, walletList);
        mrecyclerview.setAdapter(adapter);
        // Passes 0 and 10dp converted to pixels for the current screen density.
        mrecyclerview.addItemDecoration(new SpaceItemDecoration(0, SizeUtils.dp2px(10.0F)));
        // The first load runs directly, not through the refresh layout, so the layout's state when
        // the result arrives decides whether showMyWallet clears the list.
        requestWalletList();
    }

    @Override
    public void initEvents() {
        msmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestWalletList();
            }
        });
        // Item child clicks come from the views registered with addOnClickListener in
        // WalletAdapter.convert.
        mrecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // The recharge page gets only its URL; no balance or currency is passed.
                    case R.id.tv_positive:
                        Intent intent = new Intent(MyBalanceActivity.this, H5Activity.class);
                        intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/recharge.html");
                        startActivity(intent);
                        break;
                    case R.id.tv_negative:
                        // Only a positive balance opens the cash-out page. Zero or negative keeps
                        // the user here and shows the message as a toast instead.
                        if (walletList.get(position).getBalance() > 0) {
                            intent = new Intent(MyBalanceActivity.this, H5Activity.class);
                            intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/applicationForCash.html");
                            // The balance is sent as text from String.valueOf, with the row's
                            // currency name under the key "isCurrency".
                            intent.putExtra("balance", String.valueOf((walletList.get(position).getBalance())));
                            intent.putExtra("isCurrency", walletList.get(position).getCurrencyName());
                            startActivity(intent);
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("当前没有可提现的余额");
                        }
                        break;
                }
            }
        });
        // The header's right-hand text works as the bill link.
        tvHeadfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyBalanceActivity.this, H5Activity.class);
                intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/billDetails.html");
                startActivity(intent);
            }
        });
    }

    @Override
    public MyWalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Ties presenter observables to this activity and disposes them at DESTROY, so no result
        // reaches showMyWallet after that.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public MyWalletView createView() {
        return this;
    }

    /**
     * Bound to the back icon by the binding class; finishing the activity is its only action.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Called from initData and from the refresh listener. The user id is whatever SPStaticUtils.getLong
     * returns for "userId", turned into text.
     */
    public final void requestWalletList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
        getPresenter().requestMyWallet(params, true, true);
    }

    @Override
    public void showMyWallet(MyWalletBean walletBean) {
        List<MyWalletBean.DataBean.MyWalletListBean> myWalletList = walletBean.getData().getMyWalletList();
        // state 11 drops the old items before the new ones are added
        switch (msmartrefresh.getState().ordinal()) {
            case 11:
                msmartrefresh.finishRefresh();
                walletList.clear();
                break;
            case 12:
                msmartrefresh.finishLoadMore();
                break;
        }
        // addData appends to the list the adapter holds and notifies it. After a refresh, the rows
        // are therefore exactly the new response.
        adapter.addData(myWalletList);
    }

    /**
     * Binds one wallet entry per row.
     */
    public class WalletAdapter extends BaseQuickAdapter<MyWalletBean.DataBean.MyWalletListBean, BaseViewHolder> {

        public WalletAdapter(int layoutResId, @Nullable List<MyWalletBean.DataBean.MyWalletListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MyWalletBean.DataBean.MyWalletListBean item) {
            // Only the row whose currency name is "RMB" shows the ll_operating area.
            // TextUtils.equals treats a null name as not equal, so that row hides it.
            if (TextUtils.equals(item.getCurrencyName(), "RMB")) {
                helper.setVisible(R.id.ll_operating, true);
            } else {
                helper.setVisible(R.id.ll_operating, false);
            }
            helper.setText(R.id.tv_type, item.getCurrencyName())
                    .setText(R.id.tv_balance, String.valueOf(item.getBalance()))
                    .setText(R.id.tv_freeze, String.valueOf(item.getMoneyNumber()));
            // Registering both buttons here is what lets the item-child listener in initEvents
            // receive their clicks.
            helper.addOnClickListener(R.id.tv_positive, R.id.tv_negative);
        }

    }
}
