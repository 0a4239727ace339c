/*
 * Shows a paged list of redeemed vouchers with pull-to-refresh and load-more. initData builds the
 * adapter over the shared records list, wires the refresh listener that sets pageNumber and calls
 * loadRecords, and fires the first request. showRedemptionRecords takes each response and either
 * replaces or appends the page, then decides whether more pages exist. Tapping an item opens
 * H5Activity with either the record's own link or a detail page for its voucher id.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.RedemptionRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.RedemptionRecordPresenter;
import app.contract.RedemptionRecordView;
import app.presenter.RedemptionPresenter;
import common.util.SpUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.progress.GlideApp;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 兑换记录页面
 */
public class RedemptionRecordActivity extends BaseActivity<RedemptionRecordView, RedemptionRecordPresenter> implements RedemptionRecordView {

    public View statusbarutilFakeStatusBarView;
    public LinearLayout llStatus;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public RecyclerView ryRecord;
    public SmartRefreshLayout smRecord;
    public RecordAdapter adapter;
    /**
     * Page to request next: 1 after a refresh, raised before each load-more and lowered again when
     * that load-more comes back empty.
     */
    public int pageNumber =1;
    /**
     * Backing list handed to the adapter; a refresh response clears it before the new page is
     * added, so refreshed rows replace the old ones instead of duplicating them.
     */
    public ArrayList<RedemptionRecordBean.DataBean.VouchersRecordListBean> records = new ArrayList<>();
    @Override
    public void showRedemptionRecords(RedemptionRecordBean bean) {
        List<RedemptionRecordBean.DataBean.VouchersRecordListBean> vouchersRecordList = bean.getData().getVouchersRecordList();
        // The refresh layout's state ordinal chooses the branch: 11 ends a refresh and drops old
        // rows, and 12 ends a load-more. Any other state runs neither branch, so the page is
        // simply appended.
        switch (smRecord.getState().ordinal()) { //根据此状态来判断是上拉加载还是下来刷新
            case 11: //刷新
                smRecord.finishRefresh();//刷新成功
                records.clear();
                break;
            case 12://加载
                smRecord.finishLoadMore();//加载成功
                if (vouchersRecordList.size() == 0){
                    // An empty load-more undoes the increment. For example, if page 3 returns
                    // nothing, pageNumber falls back to 2 and the next load-more asks for page 3
                    // again.
                    pageNumber--;
                }
                break;
        }
        // Only an empty first page shows the empty layout and stops further loading.
        if ( pageNumber==1&&vouchersRecordList.size()==0){
            adapter.setEmptyView(R.layout.emptyview ,ryRecord);
            smRecord.finishLoadMoreWithNoMoreData();
        }
        adapter.addData(vouchersRecordList);
        // Fewer rows than the pageSize of 10 sent by loadRecords marks the last page: a response
        // of 7 rows disables load-more, while one of exactly 10 leaves it on.
        if (vouchersRecordList.size() < 10 && vouchersRecordList.size() >= 0) { //如果已经没有数据
            smRecord.finishLoadMoreWithNoMoreData();//设置不能加载
        }
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_redemptionrecord;
    }

    @Override
    public void initData() {
        tvHeadtitle.setText("兑换记录");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        ryRecord.setLayoutManager(linearLayoutManager);
        adapter = new RecordAdapter(R.layout.item_redemptionrecord, records);
        ryRecord.setAdapter(adapter);
        smRecord.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadRecords();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                loadRecords();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(RedemptionRecordActivity.this, H5Activity.class);
                // An isHref of 0 sends the record's third-party link; any other value sends a
                // fixed detail page plus the voucher id and type 1.
                if (records.get(position).getIsHref()==0){
                    intent.putExtra("url", records.get( position).getThirdLink());
                }else {
                    intent.putExtra("url", "https://static.newsapp.example/mobile-app/html/commodityDetails.html");
                    intent.putExtra("vouchersId", String.valueOf(((ArrayList<RedemptionRecordBean.DataBean.VouchersRecordListBean>)
                            adapter.getData()).get(position).getVouchersId()));
                    intent.putExtra("type","1");
                }
                startActivity(intent);

            }
        });
        loadRecords();
    }

    /**
     * Builds the query from the stored userId, the current pageNumber and a page size of 10, then
     * hands it to the presenter; callers must set pageNumber first.
     */
    public final void loadRecords() {
        HashMap<String,String> paramMap =new HashMap<>();
        paramMap.put("userId", String.valueOf(SpUtils.getValue("userId")));
        paramMap.put("pageNumber",String.valueOf(pageNumber));
        paramMap.put("pageSize","10");
        getPresenter().requestRedemptionRecord(paramMap,true,true);
    }

    @Override
    public RedemptionRecordPresenter createPresenter() {
        return new RedemptionPresenter(this);
    }

    @Override
    public RedemptionRecordView createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Ties request streams to this activity so they stop when it reaches DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public class RecordAdapter extends BaseQuickAdapter<RedemptionRecordBean.DataBean.VouchersRecordListBean, BaseViewHolder> {


        public RecordAdapter(int layoutResId, @Nullable List<RedemptionRecordBean.DataBean.VouchersRecordListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, RedemptionRecordBean.DataBean.VouchersRecordListBean item) {
            helper.setText(R.id.tv_goodsname, item.getVouchersName())
                    .setText(R.id.tv_date,"有效期至:" + item.getEndTime());
            GlideApp.with(mContext)
                    .load(item.getVouchersImg())
                    .into(((ImageView) helper.getView(R.id.iv_goods)));
        }


    }
}
