/*
 * Shows the user's fans as a paged list with pull-to-refresh and a follow/unfollow button on each
 * row. initData builds the adapter over the shared interactions list, requests page 1 and asks the
 * presenter to clear the new-fans reminder. initEvents then wires the listeners; it uses
 * followingAdapter and emptyView, which initData creates. Page requests go from loadFans to
 * FollowPresenter2, which answers through showFollowingOrFans or onFollowEmpty. Follow actions
 * answer through onUserFollowed and onUserUnfollowed, which restyle the button saved in
 * followButton.
 */
package com.ixleto.preread.activity;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyFollowingAdapter;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.MyFollowingorFansBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.trello.rxlifecycle2.android.ActivityEvent;

import common.util.SpUtils;
import com.ixleto.preread.app.common.ToastUtils;
import app.contract.FollowView;
import app.presenter.FollowPresenter2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFansActivity extends BaseActivity<FollowView, FollowPresenter2> implements FollowView, BaseActivity.ActivityCallback {
    public RelativeLayout rvHead;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RecyclerView ryMyfans;
    public SmartRefreshLayout smMyfans;
    public MyFollowingAdapter followingAdapter;
    /**
     * Backing list of the adapter. It is cleared and appended in place, then followed by
     * notifyDataSetChanged, so it must keep this one instance after initData.
     */
    public List<MyFollowingorFansBean.DataBean.InteractionListBean> interactions;
    public View emptyView;
    /**
     * 1-based number of the last page requested. It is advanced by load-more, reset by refresh and
     * stepped back when a load-more page comes back empty.
     */
    public int pageIndex;
    public View headView;
    /**
     * Button of the row whose follow or unfollow request is pending; onUserFollowed and
     * onUserUnfollowed restyle it. Only one is held, so a second tap before the response replaces
     * it.
     */
    public View followButton;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fans;
    }

    @Override
    public FollowView createView() {

        return this;
    }

    @Override
    public void initData() {
        setCallback(this);
        tvHeadtitle.setText(getString(R.string.myfans));

        interactions = new ArrayList<>();
        pageIndex = 1;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryMyfans.setLayoutManager(layoutManager);
        followingAdapter = new MyFollowingAdapter(2, R.layout.item_myfollowing, interactions);
        followingAdapter.openLoadAnimation(1);
        ryMyfans.setAdapter(followingAdapter);
        // With auto load-more off, the next page is requested only when the user pulls up.
        smMyfans.setEnableAutoLoadMore(false);

        // The header count comes from the stored fansCount preference, not from any response, so
        // it shows only when that stored value is non-zero.
        if (SpUtils.getInt("fansCount") != 0) {
            headView = LayoutInflater.from(this).inflate(R.layout.headview, null);
            TextView tvFollowingCount = headView.findViewById(R.id.tv_followingcount);
            tvFollowingCount.setText("共" + SpUtils.getInt("fansCount") + "位粉丝");
            followingAdapter.addHeaderView(headView);
        }

        // Inflated up front but attached only when page 1 comes back empty. Tapping it retries the
        // current page.
        emptyView = LayoutInflater.from(this).inflate(R.layout.emptyview, null);

        loadFans(pageIndex);
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SpUtils.getValue("userId")));
        getPresenter().clearNewFansReminder(params, false, true);
    }

    @Override
    public void initEvents() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        followingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only Button children react. The button text picks the action: exactly "关注"
                // follows, and any other text unfollows with type "1".
                if (view instanceof Button) {
                    if ("关注".equals(((Button) view).getText())) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userId", SpUtils.getValue("userId") + "");
                        params.put("interactionId", String.valueOf(interactions.get(position).getUserId()));
                        getPresenter().followUser(params, true, true);
                        // Stored after the request is sent; the response callbacks later restyle
                        // whichever button was stored last.
                        followButton = view;
                    } else {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userId", SpUtils.getValue("userId") + "");
                        params.put("interactionId", String.valueOf(interactions.get(position).getUserId()));
                        params.put("type", "1");
                        getPresenter().unfollowUser(params, true, true);
                        followButton = view;
                    }
                }
            }
        });
        smMyfans.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request. showFollowingOrFans steps it
                // back if that page turns out empty.
                pageIndex++;
                loadFans(pageIndex);
            }
        });

        smMyfans.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1. Old rows are dropped only when the response arrives
                // while the layout is still refreshing.
                pageIndex = 1;
                loadFans(pageIndex);
            }
        });


        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFans(pageIndex);
            }
        });
    }

    @Override
    public FollowPresenter2 createPresenter() {
        return new FollowPresenter2(this);
    }

    /**
     * The parameter shadows the field. pageSize is fixed at 10, which the "fewer than 10" end
     * check in showFollowingOrFans relies on.
     */
    public void loadFans(int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SpUtils.getValue("userId") + "");
        params.put("pageNumber", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(10));
        getPresenter().loadFollowingList(params, 2, true, true);
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Ties the presenter's observables to this activity so they stop at DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void showFollowingOrFans(MyFollowingorFansBean data) {
        List<MyFollowingorFansBean.DataBean.InteractionListBean> interactionList = data.getData().getInteractionList();
        // An empty first page shows the empty view and turns off further load-more.
        if (pageIndex == 1 && interactionList.size() == 0) {
            followingAdapter.setEmptyView(emptyView);
            smMyfans.finishLoadMoreWithNoMoreData();
        }


        // Clearing the list here makes a refreshed page replace the old rows instead of being
        // appended to them.
        if (smMyfans.getState() == RefreshState.Refreshing) {
            smMyfans.finishRefresh();
            interactions.clear();
        }
        if (smMyfans.getState() == RefreshState.Loading) {
            smMyfans.finishLoadMore();
            if (interactionList.size() == 0) {
                // Example: a pull-up for page 3 returning no rows puts pageIndex back to 2, so the
                // next pull-up asks for page 3 again.
                pageIndex -= 1;
            }
        }

        interactions.addAll(interactionList);
        followingAdapter.notifyDataSetChanged();

        // A short page marks the end. Example: with 25 fans, pages return 10, 10 and 5 rows, and
        // the third stops load-more. A full page of 10 leaves load-more on.
        if (interactionList.size() < 10 && interactionList.size() > 0) {
            smMyfans.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void showRecommendFollow(MyFollowingorFansBean data) {

    }

    @Override
    public void onUserFollowed(FollowBean data) {
        // The cast holds because followButton is only ever assigned a view that passed the Button
        // check.
        ToastUtils.show("关注成功");
        ((Button) followButton).setText("互相关注");
        ((Button) followButton).setBackground(getDrawable(R.drawable.bg_mutualconcern));
        ((Button) followButton).setTextColor(ContextCompat.getColor(this, R.color.colorC7C7CD));
    }

    @Override
    public void onUserUnfollowed(SimpleBean data) {
        // Restores the plain "关注" style, so the next tap on this button follows again.
        ToastUtils.show("取消关注成功");
        ((Button) followButton).setText("关注");
        ((Button) followButton).setTextColor(ContextCompat.getColor(this, R.color.color057BFF));
        ((Button) followButton).setBackground(ContextCompat.getDrawable(this, R.drawable.bg_attention));
    }

    @Override
    public void onNewFansReminderCleared(SimpleBean data) {

    }

    @Override
    public void onFollowEmpty() {
        // Only ends whichever spinner is running; the list and pageIndex stay as they are.
        if (smMyfans.getState() == RefreshState.Refreshing) {
            smMyfans.finishRefresh();
        }
        if (smMyfans.getState() == RefreshState.Loading) {
            smMyfans.finishLoadMore();
        }
    }

}
