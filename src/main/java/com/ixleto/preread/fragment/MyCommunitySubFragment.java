/*
 * Shows one tab of the user's communities as a paged list with pull-to-refresh and load-more, and
 * opens a community's detail screen when a row is tapped. initData builds the adapter over
 * communityList and wires refresh (page back to 1) and load-more (page plus one) to
 * requestCommunityList. That method asks CommunityPresenter3 for a page of 10 for the stored user
 * id. The answer comes back through showMyCommunity, which ends the refresh or load-more, picks
 * the joined or created list by tabType, appends entries with non-zero ids and stops load-more
 * when fewer than 10 arrived.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.CommunityDetailsActivity;
import app.api.base.BasePresenter;
import app.api.base.BaseView;
import com.ixleto.preread.bean.MyCommnityBean;
import app.presenter.CommunityPresenter3;
import app.contract.MyCommunityView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.progress.GlideApp;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//我的社区列表子页面（我加入的 / 我创建的）
public class MyCommunitySubFragment extends LazyFragment implements MyCommunityView {

    /**
     * Both views are assigned by MyCommunitySubFragment_ViewBinding before initData uses them.
     */
    public RecyclerView ryMycommunity;
    public SmartRefreshLayout smMycommunity;
    //当前页码
    public int pageIndex = 1;

    public CommunityAdapter adapter;
    /**
     * Shared backing list of the adapter. It is cleared only on a refresh response and appended
     * otherwise, so notifyDataSetChanged is enough to redraw.
     */
    public ArrayList<MyCommnityBean.DataBean.MyCommunityBean> communityList;
    /**
     * Must equal one of the two tab labels compared in showMyCommunity. Any other value makes a
     * response add nothing to the list.
     */
    public String tabType;

    @Override
    public BasePresenter createPresenter() {
        return new CommunityPresenter3(hostContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycommunity;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    /**
     * Creates the list and adapter before any request, so showMyCommunity always has communityList
     * to append to.
     */
    @Override
    public void initData() {
        communityList = new ArrayList<>();
        //加载列表样式
        adapter = new CommunityAdapter(R.layout.item_mycommunity, communityList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryMycommunity.setLayoutManager(linearLayoutManager);
        ryMycommunity.setAdapter(adapter);
        smMycommunity.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only the page number resets here. The old rows stay visible until the refresh
                // response clears them.
                pageIndex = 1;
                requestCommunityList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request. showMyCommunity steps it back if
                // that page turns out empty.
                pageIndex++;
                requestCommunityList();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), CommunityDetailsActivity.class);
                // The item is read from the adapter's data at the tapped position, which is the
                // same list as communityList.
                MyCommnityBean.DataBean.MyCommunityBean item = (MyCommnityBean.DataBean.MyCommunityBean) adapter.getData().get(position);
                // The id is sent as a String extra under communityId.
                intent.putExtra("communityId", String.valueOf(item.getCommunityId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // The first load uses the current pageIndex, which is 1 unless a refresh or load-more has
        // changed it.
        requestCommunityList();
    }

    /**
     * Shared by initial load, refresh and load-more. The page size of 10 matches the "< 10" checks
     * in showMyCommunity.
     */
    public final void requestCommunityList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
        params.put("pageNumber", String.valueOf(pageIndex));
        params.put("pageSize", "10");
        ((CommunityPresenter3) getPresenter()).loadCommunity(params, true, true);
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Streams that apply this transformer end when the fragment reaches DESTROY, so their
        // results are not delivered to a destroyed view.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * The switch on the refresh layout's state ordinal decides whether this response replaces the
     * list or extends it.
     */
    @Override
    public void showMyCommunity(MyCommnityBean bean) {
        //结束刷新
        switch (smMycommunity.getState().ordinal()) {
            //下拉刷新中
            case 11:
                smMycommunity.finishRefresh();
                // Clearing here rather than in onRefresh keeps the old rows visible until new data
                // is ready.
                communityList.clear();
                break;
            //加载更多中，没有新数据时回退页码
            case 12:
                smMycommunity.finishLoadMore();
                if (tabType.equals("我加入的") && pageIndex != 1 && bean.getData().getMyJoinCommunity().size() == 0) {
                    // Example: load-more asks for page 3 and gets 0 items, so pageIndex goes back
                    // to 2 and the next load-more asks for page 3 again.
                    pageIndex--;
                }
                if (tabType.equals("我创建的") && pageIndex != 1 && bean.getData().getMyCreateCommunity().size() == 0) {
                    pageIndex--;
                }
                break;
            default:
                break;
        }
        //空布局
        if (tabType.equals("我加入的") && this.pageIndex == 1 && bean.getData().getMyJoinCommunity().size() == 0) {
            // An empty first page shows the shared empty layout and turns load-more off.
            adapter.setEmptyView(R.layout.emptyview, ryMycommunity);
            smMycommunity.finishLoadMoreWithNoMoreData();
        }
        if (tabType.equals("我创建的") && this.pageIndex == 1 && bean.getData().getMyCreateCommunity().size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, ryMycommunity);
            smMycommunity.finishLoadMoreWithNoMoreData();
        }
        //加载数据
        if (tabType.equals("我创建的") && bean.getData().getMyCreateCommunity() != null && bean.getData().getMyCreateCommunity().size() > 0) {
            for (int i = 0; i < bean.getData().getMyCreateCommunity().size(); i++) {
                // Entries whose communityId is 0 are skipped and never reach the list.
                if (bean.getData().getMyCreateCommunity().get(i).getCommunityId()!=0){
                    communityList.add(bean.getData().getMyCreateCommunity().get(i));
                }

            }
        }
        if (tabType.equals("我加入的") && bean.getData().getMyJoinCommunity() != null && bean.getData().getMyJoinCommunity().size() > 0) {
            if (bean.getData().getMyJoinCommunity() != null && bean.getData().getMyJoinCommunity().size() > 0) {
                for (int i = 0; i < bean.getData().getMyJoinCommunity().size(); i++) {
                    if (bean.getData().getMyJoinCommunity().get(i).getCommunityId()!=0){
                        communityList.add(bean.getData().getMyJoinCommunity().get(i));
                    }
                }
            }
        }
        // One full redraw covers both the cleared-and-refilled and the appended cases.
        adapter.notifyDataSetChanged();
        //没有更多数据，直接显示
        if (tabType.equals("我创建的")
                && bean.getData().getMyCreateCommunity().size() >= 0 && bean.getData().getMyCreateCommunity().size() < 10) {
            smMycommunity.finishLoadMoreWithNoMoreData();
        }
        if (tabType.equals("我加入的")
                && bean.getData().getMyJoinCommunity().size() >= 0 && bean.getData().getMyJoinCommunity().size() < 10) {
            smMycommunity.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * Renders each community row with its name and a circular image.
     */
    public class CommunityAdapter extends BaseQuickAdapter<MyCommnityBean.DataBean.MyCommunityBean, BaseViewHolder> {

        public CommunityAdapter(int layoutResId, @Nullable List<MyCommnityBean.DataBean.MyCommunityBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MyCommnityBean.DataBean.MyCommunityBean item) {
            helper.setText(R.id.tv_name, item.getCommunityName());
            //加载头像数据
            GlideApp.with(mContext).load(item.getCommunityImg())
                    .apply(new RequestOptions().circleCrop()).into((ImageView) helper.getView(R.id.iv_headimg));
        }
    }
}
