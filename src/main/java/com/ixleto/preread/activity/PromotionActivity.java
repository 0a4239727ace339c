/*
 * Shows the user's promotions in a paged list with pull-to-refresh and load-more, requesting ten
 * per page for the stored userId. onPromotion merges each page into the shared list, depending on
 * whether a refresh or a load-more is finishing, and stops loading when a page comes back short.
 * Row taps and the header image open web pages in H5Activity, passing the item's extensionId and
 * an isModify flag. The delete button asks the presenter to update the tapped item and removes
 * that row on success. A refreshpromotion event bus request resets the list to page one.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.PromotionBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.CommunityPresenter;
import app.contract.PromotionView;
import app.presenter.PromotionPresenter;
import app.util.NavRequest;

import com.blankj.utilcode.util.SPStaticUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PromotionActivity extends BaseActivity<PromotionView, CommunityPresenter> implements PromotionView {

    public ImageView ivBack;
    public TextView tvHeadtitle;
    public ImageView ivPromotion;
    public RecyclerView mrecyclerview;
    public SmartRefreshLayout msmartrefresh;

    /**
     * Handed to the adapter as its data; item clicks index it by adapter position.
     */
    public ArrayList<PromotionBean.DataBean.ExtensionListBean> promotions;
    public PromotionAdapter adapter;
    /**
     * Page to request next. It starts at 1, rises on load-more and drops back when that page comes
     * back empty.
     */
    public int pageNumber = 1;
    /**
     * Row whose child button was tapped last; onPromotionSuccess removes this row, so it must
     * still point at the same item when the answer arrives.
     */
    public int clickedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion;
    }

    @Override
    public void eventBusDispose(NavRequest request) {
        super.eventBusDispose(request);
        // Clears the list and refetches it from the first page.
        if ("refreshpromotion".equals(request.path)) {
            pageNumber = 1;
            promotions.clear();
            adapter.notifyDataSetChanged();
            requestPromotions();
        }
    }

    /**
     * The adapter is created here before initEvents attaches listeners to it, and the first page
     * is requested right away.
     */
    @Override
    public void initData() {
        tvHeadtitle.setText("我要推广");
        promotions = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(PromotionActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(manager);
        adapter = new PromotionAdapter(R.layout.item_promotion, promotions);
        mrecyclerview.setAdapter(adapter);

        requestPromotions();
    }

    @Override
    public void initEvents() {
        ivPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PromotionActivity.this, H5Activity.class);
                intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/extension.html");
                startActivity(intent);
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Opens the detail page for the tapped row, passing its extensionId as a string.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(PromotionActivity.this, H5Activity.class);
                intent.putExtra("extensionId", String.valueOf(promotions.get(position).getExtensionId()));
                // Status 1 (under review in the adapter) opens the detail with isModify 1; every
                // other status opens it with 0.
                if (promotions.get(position).getStatus() != 1) {
                    intent.putExtra("isModify", String.valueOf(0));
                } else {
                    intent.putExtra("isModify", String.valueOf(1));
                }
                intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/promotionDetails.html");
                startActivity(intent);
            }
        });

        // Refresh resets to page 1 without clearing the list. onPromotion clears it once the
        // refresh finishes, so the old rows stay visible until the new page arrives.
        msmartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                requestPromotions();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                requestPromotions();
            }
        });

        // Handles taps on iv_change and iv_delete, which the adapter registers as child-click
        // targets. The position is stored first so the delete callback can find the row.
        mrecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                switch (view.getId()) {
                    // Change always opens the detail with isModify 1, whatever the row's status.
                    case R.id.iv_change: {
                        Intent intent = new Intent(PromotionActivity.this, H5Activity.class);
                        intent.putExtra("extensionId", String.valueOf(promotions.get(position).getExtensionId()));
                        intent.putExtra("isModify", String.valueOf(1));
                        intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/promotionDetails.html");
                        startActivity(intent);
                        break;
                    }
                    // Delete sends only the extensionId to updatePromotion; the row leaves the
                    // list in onPromotionSuccess.
                    case R.id.iv_delete: {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("extensionId", String.valueOf(promotions.get(position).getExtensionId()));
                        getPresenter().updatePromotion(params, true, true);
                        break;
                    }
                }
            }
        });

    }

    /**
     * Builds a page request from the stored userId, the current pageNumber and a fixed page size
     * of 10.
     */
    public final void requestPromotions() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "10");
        getPresenter().loadPromotion(params, true, true);
    }

    /**
     * Without this, the refreshpromotion request handled in eventBusDispose would not reach this
     * screen.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A load-more that returns nothing rolls pageNumber back, so the next load-more asks for the
     * same page again. A finishing refresh clears the old rows before the new page is added.
     */
    @Override
    public void onPromotion(PromotionBean promotionBean) {
        List<PromotionBean.DataBean.ExtensionListBean> newPromotions = promotionBean.getData().getExtensionList();
        switch (msmartrefresh.getState().ordinal()) {
            case 12://加载更多
                msmartrefresh.finishLoadMore();
                if (newPromotions.size() == 0) {
                    pageNumber--;
                }
                break;
            case 11://刷新中
                msmartrefresh.finishRefresh();
                promotions.clear();
                break;
        }

        // An empty first page shows the empty view and stops further loading.
        if (pageNumber == 1 && newPromotions.size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, mrecyclerview);
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }

        adapter.addData(newPromotions);

        // A page shorter than the page size, for example 7 of 10, is taken as the last one and
        // disables load-more.
        if (newPromotions.size() < 10 && newPromotions.size() >= 0) {
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Removes the row remembered in clickedPosition; the rows after it move up one position.
     */
    @Override
    public void onPromotionSuccess(SimpleBean simpleBean) {
        adapter.remove(clickedPosition);
    }

    @Override
    public CommunityPresenter createPresenter() {
        return new PromotionPresenter(this);
    }

    @Override
    public PromotionView createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Binds each row's title, throw date, label and budget, and picks the status icon and button
     * visibility.
     */
    public class PromotionAdapter extends BaseQuickAdapter<PromotionBean.DataBean.ExtensionListBean, BaseViewHolder> {

        public PromotionAdapter(int layoutResId, @Nullable List<PromotionBean.DataBean.ExtensionListBean> data) {
            super(layoutResId, data);
        }

        /**
         * The introduce line is built as HTML: the label name, a wide space, then the budget
         * followed by 元 in a blue font.
         */
        @Override
        public void convert(BaseViewHolder helper, PromotionBean.DataBean.ExtensionListBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, item.getThrowDate())
                    .setText(R.id.tv_introduce, Html.fromHtml(new StringBuilder("<font color=\"#262626\"></font>").append(item.getLabelName()).append("　<font color=\"#057BFF\">").append(item.getBudget()).append("元</font>").toString()));
            // setGone(id, true) shows the view. Statuses 1, 3, 4 and 6 show ll_changedatails and
            // iv_delete; only 1 also shows iv_change. Statuses 2 and 5 hide ll_changedatails and
            // leave the two buttons as the row already had them.
            switch (item.getStatus()) {

                case 1: {//审核中
                    helper.setImageDrawable(R.id.iv_status, getDrawable(R.drawable.icon_underreview))
                            .setGone(R.id.ll_changedatails, true)
                            .setGone(R.id.iv_delete, true)
                            .setGone(R.id.iv_change, true);
                    break;
                }
                case 2: {//通过
                    helper.setImageDrawable(R.id.iv_status, getDrawable(R.drawable.icon_successfulreview))
                            .setGone(R.id.ll_changedatails, false);
                    break;
                }

                case 3: {//审核失败
                    helper.setImageDrawable(R.id.iv_status, getDrawable(R.drawable.icon_auditfailure))
                            .setGone(R.id.ll_changedatails, true)
                            .setGone(R.id.iv_delete, true)
                            .setGone(R.id.iv_change, false);
                    break;
                }

                case 4: {//已拒单
                    helper.setImageDrawable(R.id.iv_status, getDrawable(R.drawable.icon_refuseorder))
                            .setGone(R.id.ll_changedatails, true)
                            .setGone(R.id.iv_delete, true)
                            .setGone(R.id.iv_change, false);
                    break;
                }

                case 5: {//已完成
                    helper.setImageDrawable(R.id.iv_status, getDrawable(R.drawable.icon_completed))
                            .setGone(R.id.ll_changedatails, false);
                    break;
                }
                case 6: {//已失效
                    helper.setImageDrawable(R.id.iv_status, getDrawable(R.drawable.icon_orderinvalid))
                            .setGone(R.id.ll_changedatails, true)
                            .setGone(R.id.iv_delete, true)
                            .setGone(R.id.iv_change, false);
                    break;
                }
            }

            // Registers both buttons as child-click targets, so their taps reach the
            // OnItemChildClickListener attached to the RecyclerView.
            helper.addOnClickListener(R.id.iv_delete, R.id.iv_change);
        }
    }
}
