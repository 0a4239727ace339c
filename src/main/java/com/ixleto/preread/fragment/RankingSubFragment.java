/*
 * Shows one ranked list of news titles for a chosen time window and ranking category, and reloads
 * it when either one changes. loadData fills in defaults and calls loadRanking, which builds the
 * request map for the presenter. The presenter answers through showRankingDetails, which refills
 * rankingList, the same list the adapter draws from. Event bus messages change period or category.
 * A change made while the page is hidden only sets needsReload, and onUserVisible does the load
 * once the page is shown.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.bean.RankingDetailsBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.contract.RankingDetailsView;
import app.presenter.RankingDetailsPresenter;
import app.util.NavRequest;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.ObservableTransformer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class RankingSubFragment extends LazyFragment implements RankingDetailsView {

    /**
     * This is the adapter's backing list, handed over in initData. showRankingDetails clears and
     * refills this same instance, so the adapter sees each change without being given a new list.
     */
    public List<RankingDetailsBean.DataBean.ListBean> rankingList = new ArrayList<>();
    /**
     * Sent as labelCode with every request; nothing in this class assigns it.
     */
    public String labelCode;
    /**
     * Chooses how far back loadRanking sets startTime. loadData gives it the one-month value when
     * it is empty.
     */
    public String period;
    /**
     * Chooses both which list of the response is shown and which icon each row gets. It takes the
     * values "1" to "4" and defaults to "1".
     */
    public String category;
    public RecyclerView tyRankingsubRy;
    public RelativeLayout rvRankingType;

    public RankingSubAdapter adapter;

    public SmartRefreshLayout smRanking;
    /**
     * visible holds the last value passed to onUserVisible. needsReload is set when period or
     * category changes and is cleared only after a response is shown, so a change made while
     * hidden is loaded on the next show.
     */
    public boolean visible;
    public boolean needsReload;

    @Override
    public void onUserVisible(boolean visible) {
        this.visible = visible;
        if (visible && needsReload){
            loadRanking(period, category);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rankingsub;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        return new RankingDetailsPresenter(hostContext);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Handles two message paths, and both read the new value from the extras key "type". The path
     * "type" replaces period and "rankingType" replaces category. A value equal to the current one
     * is ignored. Otherwise needsReload is set, and the list loads at once only if the page is
     * visible.
     */
    @Override
    public void eventBusDispose(NavRequest message) {
        super.eventBusDispose(message);
        if ("type".equals(message.path)) {
            if (!message.extras.getString("type").equals(period)) {
                period = message.extras.getString("type");
                needsReload = true;
                if (visible) {
                    loadRanking(period, category);
                }
            }
        }
        if ("rankingType".equals(message.path)) {
            if (!message.extras.getString("type").equals(category)) {
                category = message.extras.getString("type");
                needsReload = true;
                if (visible) {
                    loadRanking(period, category);
                }
            }
        }
    }

    @Override
    public void initData() {
        // Rankings are not paged, so only pull-to-refresh is enabled; a refresh reruns loadRanking
        // with the current period and category.
        smRanking.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        tyRankingsubRy.setLayoutManager(layoutManager);
        adapter = new RankingSubAdapter(R.layout.item_rankingnews, rankingList);
        tyRankingsubRy.setAdapter(adapter);
        smRanking.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadRanking(period, category);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), H5Activity.class);
                // Both extras come from the tapped row's news id: the detail page address is built
                // from it, and the id is also passed on as a string.
                intent.putExtra("url", "https://static.newsapp.example/app/html/flashDetails.html?newsId=" + rankingList.get(position).getNewsId());
                intent.putExtra("newsId", String.valueOf(rankingList.get(position).getNewsId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // These defaults cover a first load before any event has arrived: the one-month window and
        // category "1".
        if (TextUtils.isEmpty(period))
            period = "月榜";
        if (TextUtils.isEmpty(category))
            category = "1";
        loadRanking(period, category);
    }

    /**
     * The arguments, not the fields, choose the window and type; every call here passes the
     * fields. endTime is the current time, and startTime is the current time moved back by the
     * window, both in yyyy-MM-dd HH:mm:ss. For example, with the seven-day value at 14:30:00,
     * startTime is 14:30:00 seven days earlier. A period matching none of the four cases leaves
     * startTime at the current time.
     */
    public void loadRanking(String period, String category) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("labelCode", labelCode);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.getNowDate());
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        hashMap.put("endTime", simpleDateFormat.format(date));
        switch (period) {
            case "月榜":
                calendar.add(calendar.MONTH, -1);
                break;
            case "周榜":
                calendar.add(calendar.DATE, -7);
                break;
            case "日榜":
                calendar.add(calendar.DATE, -1);
                break;
            case "小时榜":
                calendar.add(calendar.HOUR, -1);
                break;
        }
        hashMap.put("startTime", simpleDateFormat.format(calendar.getTime()));
        hashMap.put("type", category);
        ((RankingDetailsPresenter) getPresenter()).loadRankingDetails(hashMap, true, true);
    }

    @Override
    public void showEmpty() {

    }

    /**
     * The list is cleared and the adapter notified before refilling, so an empty or missing result
     * still removes the old rows. Category "1" to "4" picks the read, comment, share or appreciate
     * list of the response, and a null part adds nothing.
     */
    @Override
    public void showRankingDetails(RankingDetailsBean rankingDetailsBean) {
        rankingList.clear();
        adapter.notifyDataSetChanged();
        // Only a pull-to-refresh puts the layout in Refreshing; loads started by events or by
        // visibility have nothing to finish.
        if (smRanking.getState() == RefreshState.Refreshing) {
            smRanking.finishRefresh();
        }
        switch (category){
            case "1":
                if (rankingDetailsBean.getData().getReadRankingList() != null)
                    for (int i = 0; i < rankingDetailsBean.getData().getReadRankingList().size(); i++) {
                        rankingList.add(rankingDetailsBean.getData().getReadRankingList().get(i));
                    }
                break;
            case "2":
                if (rankingDetailsBean.getData().getCommentRankingsList() != null)
                    for (int i = 0; i < rankingDetailsBean.getData().getCommentRankingsList().size(); i++) {
                        rankingList.add(rankingDetailsBean.getData().getCommentRankingsList().get(i));
                    }
                break;
            case "3":
                if (rankingDetailsBean.getData().getShareRankingsList() != null)
                    for (int i = 0; i < rankingDetailsBean.getData().getShareRankingsList().size(); i++) {
                        rankingList.add(rankingDetailsBean.getData().getShareRankingsList().get(i));
                    }
                break;
            case "4":
                if (rankingDetailsBean.getData().getAppreciateRankingsList() != null)
                    for (int i = 0; i < rankingDetailsBean.getData().getAppreciateRankingsList().size(); i++) {
                        rankingList.add(rankingDetailsBean.getData().getAppreciateRankingsList().get(i));
                    }
                break;
        }

        // An empty result installs the empty view. Otherwise setNewData receives the list the
        // adapter already holds, and the adapter redraws the refilled rows.
        if (rankingList.size() == 0) {
            if (adapter != null) {
                adapter.setEmptyView(LayoutInflater.from(hostContext).inflate(R.layout.emptyview, null));
            }
        } else {
            adapter.setNewData(rankingList);
        }
        // Cleared only here, so a request that never answers leaves a reload pending for the next
        // onUserVisible(true).
        needsReload = false;
    }

    /**
     * Any stream passed through this transformer ends at the fragment's DESTROY event.
     */
    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Draws one ranking row: the title, a medal for the top three positions, and a category icon
     * beside the item's count.
     */
    public class RankingSubAdapter extends BaseQuickAdapter<RankingDetailsBean.DataBean.ListBean, BaseViewHolder> {

        public RankingSubAdapter(int layoutResId, @Nullable List<RankingDetailsBean.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, RankingDetailsBean.DataBean.ListBean item) {
            helper.setText(R.id.tv_rankingnews_title, item.getTitle());
            // The layout position is the rank. Positions 0, 1 and 2 get the first, second and
            // third medals. Later rows get no medal drawable, and their image view is handed to
            // Glide instead.
            int position = helper.getLayoutPosition();
            switch (position) {
                case 0:
                    helper.setImageDrawable(R.id.iv_rankingnews_number, ContextCompat.getDrawable(getContext(), R.drawable.icon_first));
                    break;
                case 1:
                    helper.setImageDrawable(R.id.iv_rankingnews_number, ContextCompat.getDrawable(getContext(), R.drawable.icon_second));
                    break;
                case 2:
                    helper.setImageDrawable(R.id.iv_rankingnews_number, ContextCompat.getDrawable(getContext(), R.drawable.icon_third));
                    break;
                default:
                    Glide.with(getContext())
                            .load("")
                            .into((ImageView) helper.getView(R.id.iv_rankingnews_number));
                    break;
            }
            // The icon follows the fragment's category field at bind time. Each category shows
            // item.getCount() as the number, and only the icon differs. A category outside "1" to
            // "4" sets neither the icon nor the count.
            switch (category){
                case "1":
                    helper.setImageDrawable(R.id.iv_rankingnews_type, ContextCompat.getDrawable(getActivity(), R.drawable.icon_look));
                    helper.setText(R.id.tv_rankingnews_count, String.valueOf(item.getCount()));
                    break;
                case "2":
                    helper.setImageDrawable(R.id.iv_rankingnews_type, ContextCompat.getDrawable(getActivity(), R.drawable.icon_comment));
                    helper.setText(R.id.tv_rankingnews_count, String.valueOf(item.getCount()));
                    break;
                case "3":
                    helper.setImageDrawable(R.id.iv_rankingnews_type, ContextCompat.getDrawable(getActivity(), R.drawable.icon_forward));
                    helper.setText(R.id.tv_rankingnews_count, String.valueOf(item.getCount()));
                    break;
                case "4":
                    helper.setImageDrawable(R.id.iv_rankingnews_type, ContextCompat.getDrawable(getActivity(), R.drawable.icon_awesome));
                    helper.setText(R.id.tv_rankingnews_count, String.valueOf(item.getCount()));
                    break;
            }

        }

    }

}
