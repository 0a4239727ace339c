/*
 * Shows a paged list of users in a RecyclerView inside a pull-to-refresh layout, for either the
 * followed-users tab or the recommended tab, chosen by tabName. initData sets up the adapter, the
 * optional header and the listeners. loadData and the refresh and load-more listeners all call
 * loadPage, which sends userId, pageNumber and a page size of 10 to FollowPresenter2. Results come
 * back through the FollowView callbacks below, which finish the refresh state, merge the page into
 * interactionList and adjust pageNumber. Follow buttons in the rows send follow or unfollow
 * requests, and the result callbacks restyle the stored followButton.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.HomepageActivity;
import com.ixleto.preread.adapter.MyFollowingAdapter;
import app.api.base.BasePresenter;
import app.api.base.BaseView;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.MyFollowingorFansBean;
import com.ixleto.preread.bean.SimpleBean;
import app.contract.FollowView;
import app.presenter.FollowPresenter2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFollowingSubFragment extends LazyFragment implements FollowView {


    public MyFollowingAdapter adapter;
    public SmartRefreshLayout msmartrefresh;
    public RecyclerView mrecyclerview;
    public int pageNumber = 1; //关注章友列表传入的页号
    /**
     * The same list instance is handed to the adapter, so clearing or appending to it here changes
     * what the rows show once the adapter is notified.
     */
    public List<MyFollowingorFansBean.DataBean.InteractionListBean> interactionList;
    /**
     * followButton holds only the most recently tapped row button, and onUserFollowed and
     * onUserUnfollowed restyle whatever it holds when the reply arrives.
     */
    public View emptyView, headerView, followButton;
    /**
     * tabName must be set before initData and loadPage run, because loadPage switches on it and a
     * switch on a null String throws NullPointerException.
     */
    public String tabName; //tab的tabName来判断是否要展示headerView


    @Override
    public BasePresenter createPresenter() {
        return new FollowPresenter2(hostContext);
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initData() {
        // 需要垂直排列的rv
        interactionList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is backed by interactionList, so the rows reflect the list's contents.
        adapter = new MyFollowingAdapter(1, R.layout.item_myfollowing, interactionList);
        adapter.openLoadAnimation(1);
        mrecyclerview.setAdapter(adapter);
        // With auto load-more off, the next page is requested only when the user pulls up.
        msmartrefresh.setEnableAutoLoadMore(false);
        //判断headerView应不应该显示,不应该显示的话也不把View添加进去
        if ("关注的人".equals(tabName) && SPStaticUtils.getInt("followCount") != 0) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.headview, null);
            TextView mtvfollowingcount = headerView.findViewById(R.id.tv_followingcount);
            mtvfollowingcount.setText(new StringBuilder("共关注").append(SPStaticUtils.getInt("followCount")).append("人").toString());
            adapter.addHeaderView(headerView);
        }
        //创建emptyView
        emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.emptyview, null);

        //这里需要根据不同的type去请求不同的接口，同时适配不同的接收参数
        //利用tabName来进行判断,应传入的pageNumber，和传入给接口的参数

        //加载更多
        msmartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is raised before the request. If that page returns empty while
                // loading more, the callbacks lower it again.
                pageNumber++;
                loadPage(pageNumber);
            }
        });
        // 头像被点击时进入别人的主页
        mrecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_following_headimg:
                        Intent intent = new Intent(getActivity(), HomepageActivity.class);
                        // The clicked row's user id is passed to the homepage as a String extra
                        // named "userId".
                        intent.putExtra("userId", String.valueOf(interactionList.get(position).getUserId()));
                        startActivity(intent);
                        break;
                }

            }
        });
        //添加rv上的子view的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Only Button children start a request, so taps on other child views of the row
                // are ignored here.
                if (view instanceof Button) {
                    //保存该按钮以便接口接收到返回的status时进行操作
                    MyFollowingSubFragment.this.followButton = view;
                    // The button's text is its state. onUserFollowed and onUserUnfollowed rewrite it,
                    // so the next tap takes the matching action. Any other text sends nothing.
                    switch (((Button)view).getText().toString()) {
                        // Both this case and "取消关注" send type 2 through unfollowUser. Only
                        // "关注" uses followUser, and it sends no type.
                        case "互相关注":
                            HashMap<String, String> followParams = new HashMap<>();
                            followParams.put("userId", "" + SPStaticUtils.getLong("userId"));
                            followParams.put("interactionId", String.valueOf(interactionList.get(position).getUserId()));
                            followParams.put("type", "2");
                            ((FollowPresenter2) getPresenter()).unfollowUser(followParams, true, true);
                            break;
                        case "关注":
                            HashMap<String, String> followParams2 = new HashMap<>();
                            followParams2.put("userId", "" + SPStaticUtils.getLong("userId"));
                            followParams2.put("interactionId", String.valueOf(interactionList.get(position).getUserId()));
                            ((FollowPresenter2) getPresenter()).followUser(followParams2, true, true);
                            break;
                        case "取消关注":
                            HashMap<String, String> followParams3 = new HashMap<>();
                            followParams3.put("userId", "" + SPStaticUtils.getLong("userId"));
                            followParams3.put("interactionId", String.valueOf(interactionList.get(position).getUserId()));
                            followParams3.put("type", "2");
                            ((FollowPresenter2) getPresenter()).unfollowUser(followParams3, true, true);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        msmartrefresh.setOnRefreshListener(new OnRefreshListener() {
            //下拉刷新,从第一页重新加载
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 lets the callbacks, which see the Refreshing state, clear
                // the old rows before adding the new page.
                pageNumber = 1;
                loadPage(pageNumber);
            }
        });

    }

    @Override
    public void loadData() {
        // The first load uses the current pageNumber, which is 1 unless a listener has already
        // changed it.
        loadPage(pageNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onUserVisible(boolean isVisible) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_following_sub;
    }


     /*
        通过tabName的值来判断要加载哪一个页面的数据
    */

    public void loadPage(int pageNumber) {
        // Only the two listed tab names send a request. Any other name leaves the list unchanged.
        switch (tabName) {
            case "关注的人":
                //传入的Map
                HashMap<String, String> followingParams = new HashMap<>();
                followingParams.put("userId", "" + SPStaticUtils.getLong("userId"));
                followingParams.put("pageNumber", String.valueOf(pageNumber));
                // The page size of 10 matches the "fewer than 10" check in the callbacks, which
                // treats a short page as the last one.
                followingParams.put("pageSize", String.valueOf(10));
                //执行加载关注列表的方法
                ((FollowPresenter2) getPresenter()).loadFollowingList(followingParams, 1, true, true);
                break;
            // The "推荐" tab is served by loadRecommendFollow and its showRecommendFollow callback.
            case "推荐":
                //请求参数
                HashMap<String, String> fansParams = new HashMap<>();
                fansParams.put("userId", "" + SPStaticUtils.getLong("userId"));
                fansParams.put("pageNumber", String.valueOf(pageNumber));
                fansParams.put("pageSize", String.valueOf(10));
                //执行加载我的粉丝的方法
                ((FollowPresenter2) getPresenter()).loadRecommendFollow(fansParams, true, true);
                break;
        }
    }

    @Override
    public void showRecommendFollow(MyFollowingorFansBean bean) {
        List<MyFollowingorFansBean.DataBean.InteractionListBean> interactionListshow = bean.getData().getInteractionList();
        // An empty first page shows the empty view and turns off load-more, so the user cannot
        // pull for more.
        if (pageNumber == 1 && interactionListshow.size() == 0) {
            //通知adapter进行修改，展示其他的emptyView
            adapter.setEmptyView(emptyView);
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
//        对数据进行处理,若为上拉加载的,则数据显示完毕后,在此显示判断数据是否已经全部显示,如果是则调用接口不要再进行上拉加载更多了,是下拉刷新则不同
        if (msmartrefresh.getState() == RefreshState.Refreshing) {
            msmartrefresh.finishRefresh();
            //清除interactionList
            interactionList.clear();
        }
        if (msmartrefresh.getState() == RefreshState.Loading) {
            msmartrefresh.finishLoadMore();
            if (interactionListshow.size() == 0) {
                // An empty page during load-more rolls the number back. For example, if page 3
                // comes back empty, pageNumber returns to 2, and the next pull asks for page 3
                // again.
                pageNumber--;
            }
        }
        adapter.addData(interactionListshow);
        // A page of 1 to 9 items is taken as the last page. Exactly 10 keeps load-more open. An
        // empty page disables it only on page 1, in the check above.
        if (interactionListshow.size() < 10 && interactionListshow.size() > 0) {
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onFollowEmpty() {
        // This callback only stops whichever spinner is running. It leaves interactionList
        // unchanged and does not roll back pageNumber.
        if (msmartrefresh.getState() == RefreshState.Refreshing) {
            msmartrefresh.finishRefresh();
        }
        if (msmartrefresh.getState() == RefreshState.Loading) {
            msmartrefresh.finishLoadMore();
        }
    }

    @Override
    public void showFollowingOrFans(MyFollowingorFansBean bean) {
        List<MyFollowingorFansBean.DataBean.InteractionListBean> interactionListshow = bean.getData().getInteractionList();
        if (pageNumber == 1 && interactionListshow.size() == 0) {
            //通知adapter进行修改，展示其他的emptyView
            adapter.setEmptyView(emptyView);
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
//        对数据进行处理,若为上拉加载的,则数据显示完毕后,在此显示判断数据是否已经全部显示,如果是则调用接口不要再进行上拉加载更多了,是下拉刷新则不同
        if (msmartrefresh.getState() == RefreshState.Refreshing) {
            msmartrefresh.finishRefresh();
            //清除interactionList
            interactionList.clear();
        }
        if (msmartrefresh.getState() == RefreshState.Loading) {
            msmartrefresh.finishLoadMore();
            if (interactionListshow.size() == 0) {
                pageNumber--;
            }
        }
        // Unlike showRecommendFollow, this callback appends to interactionList directly and then
        // redraws the whole adapter.
        interactionList.addAll(interactionListshow);
        adapter.notifyDataSetChanged();
        if (interactionListshow.size() < 10 && interactionListshow.size() > 0) {
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onUserFollowed(FollowBean bean) {
        com.blankj.utilcode.util.ToastUtils.showShort("关注成功");
        // The toast is shown for every reply. Status 1 sets the text to "取消关注" and status 2 sets
        // it to "互相关注", and both use the muted style. Any other status leaves the button as it
        // was.
        if (bean.getData().getStatus() == 1) {
            ((Button) followButton).setText("取消关注");
            ((Button) followButton).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mutualconcern));
            ((Button) followButton).setTextColor(ContextCompat.getColor(getContext(), R.color.colorC7C7CD));
        }
        if (bean.getData().getStatus() == 2) {
            ((Button) followButton).setText("互相关注");
            ((Button) followButton).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_mutualconcern));
            ((Button) followButton).setTextColor(ContextCompat.getColor(getContext(), R.color.colorC7C7CD));
        }
    }

    @Override
    public void onUserUnfollowed(SimpleBean bean) {
        com.blankj.utilcode.util.ToastUtils.showShort("取消关注成功");
        ((Button) followButton).setText("关注");
        ((Button) followButton).setTextColor(ContextCompat.getColor(getContext(), R.color.color057BFF));
        ((Button) followButton).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_attention));
    }

    @Override
    public void onNewFansReminderCleared(SimpleBean bean) {

    }


    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Streams that use this transformer stop emitting when the fragment reaches DESTROY, so
        // late replies do not reach destroyed views.
        return this.<T>bindUntilEvent(FragmentEvent.DESTROY);
    }
}
