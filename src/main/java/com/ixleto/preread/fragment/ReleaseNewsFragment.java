/*
 * Lists the current user's news items for one status, "已发布", "审核中" or "未通过" (held in status), and
 * fetches them from ReleaseNewsPresenter ten at a time. initData sets up the RecyclerView, adapter
 * and listeners. loadData and the refresh/load-more callbacks call loadNews with pageNumber, and
 * results come back through showReleaseNews, which replaces or appends rows depending on the
 * refresh layout's state. Row taps open a detail page for published items, and child taps delete
 * or edit an item. The tapped index is kept in position so that onReleaseNewsDeleted can remove
 * that row. status must be set before the fragment loads, because loadNews, the adapter and
 * eventBusDispose all switch on it.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.activity.PostNewsActivity;
import com.ixleto.preread.bean.ReleaseNewsBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.contract.ReleaseNewsView;
import app.presenter.ReleaseNewsPresenter;
import app.util.NavRequest;

import common.params.ParamsUtil;
import com.blankj.utilcode.util.SPStaticUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReleaseNewsFragment extends LazyFragment implements ReleaseNewsView {
    public RecyclerView mrecyclerview;
    public SmartRefreshLayout msmartrefresh;
    /**
     * Must be non-null before loadNews, convert or eventBusDispose runs, since a switch on a null
     * String and status.equals both throw NullPointerException; a value outside the three handled
     * cases sends no request.
     */
    public String status;
    /**
     * 1-based page of the latest request: reset to 1 on refresh, incremented on load-more, and
     * stepped back in showReleaseNews when a load-more page comes back empty.
     */
    public int pageNumber = 1;
    /**
     * The same list is handed to the adapter's constructor, so clear() here and
     * adapter.addData/remove change the rows that the click handlers index into.
     */
    public ArrayList<ReleaseNewsBean.DataBean.UserNewsListBean> newsList = new ArrayList<>();
    public ReleaseNewsAdapter adapter;
    /**
     * Adapter index of the last child click, written before a delete request so that
     * onReleaseNewsDeleted knows which row to remove; a second click before the response
     * overwrites it.
     */
    public int position;

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void eventBusDispose(NavRequest request) {
        super.eventBusDispose(request);
        // Only the "审核中" tab reacts to "refreshNews"; autoRefresh goes through onRefresh, so
        // pageNumber is reset to 1.
        if ("refreshNews".equals(request.path) && status.equals("审核中")) {
            msmartrefresh.autoRefresh();//刷新数据
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_releasenews;
    }


    @Override
    public void initData() {
        LinearLayoutManager mlayoutmanager = new LinearLayoutManager(getContext());
        mlayoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(mlayoutmanager);
        adapter = new ReleaseNewsAdapter(R.layout.item_releasenews, newsList);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mrecyclerview.setAdapter(adapter);
        // With auto load-more off, the next page is requested only when the user pulls up, not
        // when scrolling nears the end.
        msmartrefresh.setEnableAutoLoadMore(false);
        setListeners();
    }

    @Override
    public void loadData() {
        loadNews(pageNumber);
    }

    /**
     * Sends type "1" for "已发布", "0" for "审核中" and "2" for "未通过", with the stored userId and a
     * fixed page size of 10 that showReleaseNews uses to spot the last page. For example, pulling
     * up while page 2 of "未通过" is shown sends type=2, pageNumber=3.
     */
    public void loadNews(int pageNum) {
        switch (status) {
            case "已发布":
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
                paramsMap.put("type", "1");
                paramsMap.put("pageNumber", String.valueOf(pageNum));
                paramsMap.put("pageSize", "10");
                ((ReleaseNewsPresenter) getPresenter()).loadReleaseNews(paramsMap, true, true);
                break;
            case "审核中":
                HashMap<String, String> paramsMap1 = new HashMap<>();
                paramsMap1.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
                paramsMap1.put("type", "0");
                paramsMap1.put("pageNumber", String.valueOf(pageNum));
                paramsMap1.put("pageSize", "10");
                ((ReleaseNewsPresenter) getPresenter()).loadReleaseNews(paramsMap1, true, true);
                break;
            case "未通过":
                HashMap<String, String> paramsMap2 = new HashMap<>();
                paramsMap2.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
                paramsMap2.put("type", "2");
                paramsMap2.put("pageNumber", String.valueOf(pageNum));
                paramsMap2.put("pageSize", "10");
                ((ReleaseNewsPresenter) getPresenter()).loadReleaseNews(paramsMap2, true, true);
                break;
        }
    }

    public void setListeners() {
        msmartrefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from the first page; showReleaseNews clears the old rows when
                // it sees the refreshing state.
                pageNumber = 1;
                loadNews(pageNumber);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; if the page comes back empty, showReleaseNews
                // decrements it so the next pull asks for the same page again.
                pageNumber = pageNumber + 1;
                loadNews(pageNumber);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only published items open a detail page, and taps on the other tabs do nothing;
                // the news id is appended to the page URL and also passed on its own as "newsId".
                if ("已发布".equals(status)) {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", ParamsUtil.buildUrl("https://static.newsportal.example/mobile/html/flashDetails.html?newsId=")
                            .append(newsList.get(position).getNewsId()).toString());
                    intent.putExtra("newsId", String.valueOf(newsList.get(position).getNewsId()));
                    startActivity(intent);
                }
            }
        });
        // tv_delete and tv_change are registered for child clicks in convert and dispatched here
        // by view id. Delete changes the list only after the server answers, while edit opens
        // PostNewsActivity at once with the news id.
        mrecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ReleaseNewsFragment.this.position = position;
                switch (view.getId()) {
                    case R.id.tv_delete:
                        HashMap<String, String> paramsMap = new HashMap<>();
                        //获取新闻id
                        paramsMap.put("newsId", String.valueOf(newsList.get(position).getNewsId()));
                        ((ReleaseNewsPresenter) getPresenter()).deleteNews(paramsMap, true, true);
                        break;
                    case R.id.tv_change:
                        //修改数据 跳转编辑界面
                        Intent intent = new Intent(getActivity(), PostNewsActivity.class);
                        intent.putExtra("newsId", String.valueOf(newsList.get(position).getNewsId()));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void showReleaseNews(ReleaseNewsBean releaseNewsBean) {
        List<ReleaseNewsBean.DataBean.UserNewsListBean> userNewsList = releaseNewsBean.getData().getUserNewsList();
        // state ordinal 11: refreshing, 12: loading more
        switch (msmartrefresh.getState().ordinal()) {
            // Refreshing: the old rows are cleared before the new page is appended, so a refresh
            // replaces the list.
            case 11:
                msmartrefresh.finishRefresh();//完成刷新
                newsList.clear();
                break;
            // Loading more: an empty page undoes the increment from onLoadMore, e.g. pageNumber 3
            // goes back to 2. In any other state neither branch runs and rows are just appended.
            case 12:
                msmartrefresh.finishLoadMore();//完成加载
                if (userNewsList.size() == 0) {
                    pageNumber--;
                }
                break;
        }
        // An empty first page means the user has no items in this status, so the empty layout is
        // shown and load-more is stopped.
        if (pageNumber == 1 && userNewsList.size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, mrecyclerview);
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
        adapter.addData(userNewsList);
        // A page shorter than the page size of 10 is taken as the last one, e.g. 7 items on page 2
        // stops further load-more; a full page leaves it enabled, and a following empty page is
        // handled above.
        if (userNewsList.size() < 10 && userNewsList.size() >= 0) {
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onReleaseNewsDeleted(SimpleBean data) {
        //删除新闻
        adapter.remove(position);
        // Once the last row is removed, the empty layout replaces the list.
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, mrecyclerview);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return new ReleaseNewsPresenter(hostContext);
    }

    @Override
    public BaseView createView() {
        return this;
    }

    /**
     * Requests bound with this transformer are disposed at DESTROY, so a response that arrives
     * later never reaches showReleaseNews.
     */
    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Kept as an inner class so that convert can read the fragment's current status.
     */
    public class ReleaseNewsAdapter extends BaseQuickAdapter<ReleaseNewsBean.DataBean.UserNewsListBean, BaseViewHolder> {

        public ReleaseNewsAdapter(int layoutResId, @Nullable List<ReleaseNewsBean.DataBean.UserNewsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ReleaseNewsBean.DataBean.UserNewsListBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_time, item.getPublishTime());
            // BaseViewHolder.setGone(id, true) makes the view visible and false sets it GONE.
            // "未通过" shows the content, the action row and delete but not change; "审核中" hides the
            // content and shows both buttons; "已发布" hides the content and the whole action row.
            switch (status) {
                case "未通过":
                    helper.setGone(R.id.tv_content, true);
                    helper.setGone(R.id.ll_changedatails, true)
                            .setGone(R.id.tv_change, false)
                            .setGone(R.id.tv_delete, true);
                    break;
                case "审核中":
                    helper.setGone(R.id.tv_content, false);
                    helper.setGone(R.id.ll_changedatails, true)
                            .setGone(R.id.tv_change, true)
                            .setGone(R.id.tv_delete, true);
                    break;
                case "已发布":
                    helper.setGone(R.id.tv_content, false);
                    helper.setGone(R.id.ll_changedatails, false);
                    break;

            }
            // Both buttons are registered on every row, even when hidden, so that taps on visible
            // ones reach the child-click listener.
            helper.addOnClickListener(R.id.tv_delete, R.id.tv_change);
        }
    }
}
