/*
 * Lists authors page by page, ten per request, in a pull-to-refresh list, and lets the user follow
 * an author or open that author's home page. loadPage sends the user id and page number to the
 * presenter, which answers through onAttentionAuthors. That callback uses the refresh layout's
 * state to decide whether to replace or append rows and whether paging has ended. A follow tap
 * stores its row in clickedPosition, and onAuthorFollowed later removes that row. The other view
 * callbacks have empty bodies here.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.HomepageActivity;
import com.ixleto.preread.activity.LoginActivity;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.AttentionAuthorBean;
import com.ixleto.preread.bean.AttentionNewsBean;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.contract.AttentionView;
import app.contract.FollowPresenter;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.progress.GlideRequest;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//推荐
public class RecommendFragment extends BaseFragment<AttentionView,FollowPresenter> implements AttentionView {

    public SmartRefreshLayout msmartrefresh;
    public RecyclerView mrecyclerview;
    public RecommandAdapter adapter;
    /**
     * This is the page last requested, starting at 1. A refresh resets it and a load-more raises
     * it before the request. onAttentionAuthors lowers it again when a load-more returns nothing.
     */
    public int pageNumber = 1;
    /**
     * One circle-crop option, shared by every avatar.
     */
    public RequestOptions requestOptions = RequestOptions.circleCropTransform();
    public ArrayList<AttentionAuthorBean.DataBean.AuthorListBean> authorList = new ArrayList<>();
    /**
     * Records the row of the last child click. onAuthorFollowed removes this row.
     */
    public int clickedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_following_sub;
    }

    @Override
    public AttentionView createView() {
        return this;
    }

    @Override
    public FollowPresenter createPresenter() {
        // Written in full because the imported FollowPresenter is the contract type with the same
        // simple name.
        return new app.presenter.FollowPresenter(hostContext);
    }

    /**
     * Sends userId, the page number and a fixed page size of 10. That 10 must match the threshold
     * in onAttentionAuthors that ends paging.
     */
    public void loadPage(int pageNumber) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
        hashMap.put("pageNumber", String.valueOf(pageNumber));
        hashMap.put("pageSize", String.valueOf(10));
        getPresenter().loadAttentionAuthors(hashMap, true, true);
    }

    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrecyclerview.setLayoutManager(layoutManager);
        adapter = new RecommandAdapter(R.layout.item_myfollowing, authorList);
        mrecyclerview.setAdapter(adapter);
        // The first page is requested with no refresh or load in progress, so its response is
        // appended without clearing.
        loadPage(pageNumber);
        msmartrefresh.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNumber = 1;
                loadPage(pageNumber);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                loadPage(pageNumber);
            }
        });
        mrecyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored for every child click, avatar taps included; only onAuthorFollowed reads
                // it.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.btn_following:
                        // Without the stored login flag the user is sent to LoginActivity and no
                        // follow request is made.
                        if (SPStaticUtils.getBoolean("isLogin")) {
                            HashMap<String, String> hashMap = new HashMap<>();
                            String userId = String.valueOf(SPStaticUtils.getLong("userId"));
                            hashMap.put("userId", userId);
                            hashMap.put("interactionId", String.valueOf(authorList.get(position).getUserId()));
                            getPresenter().followAuthor(hashMap, true, true);
                        } else {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                        }
                        break;
                    case R.id.iv_following_headimg:
                        Intent intent = new Intent(getActivity(), HomepageActivity.class);
                        intent.putExtra("userId", String.valueOf(authorList.get(position).getUserId()));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onAttentionNews(AttentionNewsBean bean) {

    }

    @Override
    public void onAttitudeCancelled(SimpleBean simpleBean) {

    }

    @Override
    public void onReadCountAdded(SimpleBean simpleBean) {

    }

    @Override
    public void onNewsAppreciated(SimpleBean simpleBean) {

    }

    /**
     * Removes the row stored by the last child click; the response is not inspected.
     */
    @Override
    public void onAuthorFollowed(FollowBean followBean) {
        adapter.remove(clickedPosition);
    }

    @Override
    public void onNewsDespised(SimpleBean simpleBean) {

    }

    @Override
    public void onAuthorUnfollowed(SimpleBean simpleBean) {

    }

    /**
     * For example, with 23 authors the pages return 10, 10 and 3 rows, and the third page is under
     * 10, so paging is marked finished. If a load-more returns 0 rows, pageNumber steps back, so
     * the next attempt asks for the same page again.
     */
    @Override
    public void onAttentionAuthors(AttentionAuthorBean authorBean) {
        List<AttentionAuthorBean.DataBean.AuthorListBean> authorListBeans = authorBean.getData().getAuthorList();
        switch (msmartrefresh.getState()) {
            // A refresh clears the old rows before the new page is appended.
            case Refreshing:
                msmartrefresh.finishRefresh();
                authorList.clear();
                break;
            case Loading:
                msmartrefresh.finishLoadMore();
                if (authorListBeans.size() == 0) {
                    pageNumber--;
                }
                break;
        }
        // An empty first page shows the empty view and also closes paging.
        if (pageNumber == 1 && authorListBeans.size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, mrecyclerview);
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
        adapter.addData(authorListBeans);
        //少于10条表示推荐没有更多了
        if (authorListBeans.size() < 10 && authorListBeans.size() >= 0  ) {
            msmartrefresh.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Binds one author row: nickname, signature and avatar. It registers the follow button and
     * avatar as child views so their taps reach the listener set in initData.
     */
    public class RecommandAdapter extends BaseQuickAdapter<AttentionAuthorBean.DataBean.AuthorListBean, BaseViewHolder> {

        public RecommandAdapter(int layoutResId, @Nullable List<AttentionAuthorBean.DataBean.AuthorListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, AttentionAuthorBean.DataBean.AuthorListBean item) {
            helper.setText(R.id.tv_following_name, item.getNickName())
                    .setText(R.id.tv_following_signature, item.getAutograph());
            GlideRequest<Drawable> load = (GlideRequest<Drawable>) GlideApp.with(mContext)
                    .asDrawable()
                    .load((Object) item.getImgUrl());
            // The placeholder shows until the avatar loads, and the shared circle crop applies to
            // the loaded image.
            load.placeholder(R.drawable.icon_headimg);
            load
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_following_headimg));
            helper.addOnClickListener(R.id.btn_following, R.id.iv_following_headimg);
        }

    }

}
