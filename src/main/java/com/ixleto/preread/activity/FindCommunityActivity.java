/*
 * Shows a paged list of communities beside a column of categories, and lets a logged-in user apply
 * to join a community. initData sets up both RecyclerViews and their adapters, then calls
 * loadCommunities to send the first request through the presenter. The refresh layout's pull and
 * load-more callbacks change pageNumber and call loadCommunities again. Results arrive in
 * showFindCommunity, which uses the refresh layout's state to decide whether to clear the list,
 * step the page back, show an empty view or stop further loading. A tap on a row's add icon checks
 * the stored login flag and the row's join status before the presenter is asked to apply.
 */
package com.ixleto.preread.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.FindCommunityBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.FindCommunityPresenter;
import app.contract.FindCommunityView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.progress.GlideApp;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * FindCommunityActivity_ViewBinding fills and clears the public view fields. The activity is both
 * the presenter's view and, through createView, the view handed to the base class.
 */
public class FindCommunityActivity extends BaseActivity<FindCommunityView, FindCommunityPresenter> implements FindCommunityView {
    public View statusbarutilFakeStatusBarView;
    public LinearLayout llStatus;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public RecyclerView ryClass;
    public RecyclerView ryCommunity;
    public SmartRefreshLayout smFindCommunity;
    public CommunityAdapter communityAdapter;
    /**
     * This is the 1-based page index sent as pageNumber. onLoadMore raises it, onRefresh resets it
     * to 1, and showFindCommunity steps it back when a load-more page comes back empty.
     */
    public int pageNumber = 1;
    /**
     * initData hands this list to CommunityAdapter, and showFindCommunity clears it when a refresh
     * result arrives.
     */
    public ArrayList<FindCommunityBean.DataBean.CommunityListBean> communityList = new ArrayList<>();

    public ClassAdapter classAdapter;
    /**
     * These are the categories shown in ryClass. initData seeds the list with one selected entry,
     * and the click handler keeps exactly one entry selected.
     */
    public ArrayList<ClassItem> classList = new ArrayList<>();

    /**
     * Handles one page of results. The refresh layout's state tells which request this answers:
     * Refreshing means a pull-to-refresh and Loading means a load-more.
     */
    @Override
    public void showFindCommunity(FindCommunityBean msg) {
        // Stop the refresh animation and drop the old rows, so the new first page replaces them
        // instead of being appended after them.
        if (smFindCommunity.getState() == RefreshState.Refreshing) {
            smFindCommunity.finishRefresh();
            communityList.clear();
        }
        if (smFindCommunity.getState() == RefreshState.Loading) {
            smFindCommunity.finishLoadMore();
            // An empty load-more page undoes the increment made in onLoadMore. For example, asking
            // for page 3 and getting 0 rows sets pageNumber back to 2, so a later load-more asks
            // for page 3 again.
            if (msg.getData().getCommunityList().size() == 0) {
                pageNumber--;
            }
        }
        // When the first page has no rows at all, show the empty layout and turn off load-more.
        if (pageNumber == 1) {
            if (msg.getData().getCommunityList().size() == 0) {
                communityAdapter.setEmptyView(R.layout.emptyview, ryCommunity);
                smFindCommunity.finishLoadMoreWithNoMoreData();
            }
        }
        // Rows are always appended here; after a refresh the list was cleared above, so this page
        // becomes the whole list.
        communityAdapter.addData(msg.getData().getCommunityList());
        // A page shorter than the page size of 10 set in loadCommunities is treated as the last
        // one. For example, 7 rows ends loading, while exactly 10 rows leaves load-more on and the
        // next page may come back empty.
        if (msg.getData().getCommunityList().size() < 10 && msg.getData().getCommunityList().size() >= 0) {
            smFindCommunity.finishLoadMoreWithNoMoreData();//没有更多数据
        }
    }

    @Override
    public void onJoinApplied(SimpleBean msg) {
        // The reply body is not inspected; the toast asks the user to wait for the group owner's
        // review.
        ToastUtils.showShort("请耐心等待群主审核");
    }

    @Override
    public FindCommunityPresenter createPresenter() {
        // The contract type is backed by the concrete presenter from app.presenter, bound to this
        // activity.
        return new app.presenter.FindCommunityPresenter(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Streams bound through this transformer are disposed when the activity reaches DESTROY.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void initData() {
        tvHeadtitle.setText("分类找社区");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryCommunity.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        ryClass.setLayoutManager(linearLayoutManager2);

        communityAdapter = new CommunityAdapter(R.layout.item_find_communiy, communityList);
        ryCommunity.setAdapter(communityAdapter);

        // Seed the category list with a single entry that is selected by default; this is the only
        // entry initData adds.
        ClassItem classItem = new ClassItem();
        classItem.name = "全部";
        classItem.selected = true;
        classList.add(classItem);

        classAdapter = new ClassAdapter(R.layout.item_class, classList);
        ryClass.setAdapter(classAdapter);

        // First request, for page 1, since pageNumber still holds its initial value.
        loadCommunities();

    }

    @Override
    public void initEvents() {
        // Pull-to-refresh restarts from page 1 and load-more asks for the next page. When a
        // load-more page is empty, showFindCommunity later undoes the increment.
        smFindCommunity.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNumber = 1;
                loadCommunities();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                pageNumber += 1;
                loadCommunities();
            }
        });

        // Tapping a category name clears every selection and marks the tapped row. It then redraws
        // the whole list so ClassAdapter recolours both the old and the new row.
        ryClass.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_classname:
                        for (int i = 0; i < classList.size(); i++) {
                            classList.get(i).selected = false;
                        }
                        classList.get(position).selected = true;
                        classAdapter.notifyDataSetChanged();
                }

            }
        });

        // Join flow for the add icon: a logged-out user gets a toast asking them to log in. A
        // logged-in user sends a request only when the row's joinStatus is 0; taps on rows with
        // any other status do nothing.
        ryCommunity.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_add:
                        if (SPStaticUtils.getBoolean("isLogin")) {
                            // adapter.getData() is cast to ArrayList to read the tapped row, and
                            // position indexes into that same list.
                            if (((ArrayList<FindCommunityBean.DataBean.CommunityListBean>) adapter.getData()).get(position).getJoinStatus() == 0) {
                                HashMap<String, String> hashMap = new HashMap<>();
                                // The stored user id is sent as a string together with the tapped
                                // community's id.
                                hashMap.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
                                hashMap.put("communityId", String.valueOf(((ArrayList<FindCommunityBean.DataBean.CommunityListBean>) adapter.getData()).get(position).getCommunityId()));
                                getPresenter().requestApplyJoin(hashMap, true, true);
                            }
                        } else {
                            ToastUtils.showShort("请先登录");
                        }
                        break;
                }
            }
        });

    }

    /**
     * The view binding wires this to the back button; any other view id falls through and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_community;
    }

    @Override
    public FindCommunityView createView() {
        return FindCommunityActivity.this;
    }

    /**
     * Builds the page request from the stored user id, a fixed page size of 10 and the current
     * pageNumber, so callers must set pageNumber first. The reply arrives in showFindCommunity.
     */
    public void loadCommunities() {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
        map.put("pageSize", String.valueOf(10));
        map.put("pageNumber", String.valueOf(pageNumber));
        getPresenter().requestFindCommunity(map, true, true);
    }

    /**
     * Row adapter for communities: it binds the member count, name, notice and picture, and shows
     * one of two add icons depending on the join status.
     */
    public class CommunityAdapter extends BaseQuickAdapter<FindCommunityBean.DataBean.CommunityListBean, BaseViewHolder> {

        public CommunityAdapter(int layoutResId, @Nullable List<FindCommunityBean.DataBean.CommunityListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, FindCommunityBean.DataBean.CommunityListBean item) {
            // The member count is shown as the number followed by 人加入.
            helper.setText(R.id.tv_community_count, item.getUserCount() + "人加入")
                    .setText(R.id.tv_community_name, item.getCommunityName())
                    .setText(R.id.tv_introduce, item.getNotice());

            GlideApp.with((Context) mContext).load(item.getCommunityImg())
                    .into((ImageView) helper.getView(R.id.iv_headimg));

            // A joinStatus of 0 shows the add icon and any other value shows the joined icon. The
            // same 0 check gates the join request in initEvents.
            if (item.getJoinStatus() == 0) {
                GlideApp.with((Context) mContext).load(ContextCompat.getDrawable(mContext, R.drawable.icon_addcommunity))
                        .into((ImageView) helper.getView(R.id.iv_add));
            } else {
                GlideApp.with((Context) mContext).load(ContextCompat.getDrawable(mContext, R.drawable.icon_addedcommunity))
                        .into((ImageView) helper.getView(R.id.iv_add));
            }

            // Registering the icon as a child click lets the ryCommunity listener in initEvents
            // receive taps on it.
            helper.addOnClickListener(R.id.iv_add);

        }
    }


    /**
     * Category row adapter: the selected row gets a grey background and blue text, and every other
     * row gets white with dark text.
     */
    public class ClassAdapter extends BaseQuickAdapter<ClassItem, BaseViewHolder> {

        public ClassAdapter(int layoutResId, @Nullable List<ClassItem> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, ClassItem item) {

            helper.setText(R.id.tv_classname, item.name);
            if (item.selected){
                helper.setBackgroundColor(R.id.tv_classname, Color.parseColor("#F2F2F2"));
                helper.setTextColor(R.id.tv_classname, ContextCompat.getColor(mContext,R.color.color2249ED));
            }else {
                helper.setBackgroundColor(R.id.tv_classname,Color.parseColor("#FFFFFF"));
                helper.setTextColor(R.id.tv_classname, ContextCompat.getColor(mContext,R.color.color262626));
            }
            // Registering the name as a child click lets the ryClass listener in initEvents
            // receive taps on it.
            helper.addOnClickListener(R.id.tv_classname);
        }
    }


    /**
     * Category entry: name is the label, and selected drives the colours ClassAdapter applies.
     */
    public class ClassItem {
        public String name;
        public boolean selected;

    }


}
