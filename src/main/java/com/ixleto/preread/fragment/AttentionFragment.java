/*
 * Shows a paged, pull-to-refresh list of news items from followed authors and lets the user follow
 * or unfollow authors, appreciate or despise items, share them, expand their text or open them in
 * a web page. initData attaches the adapters to the shared lists authorList and newsList, then
 * calls loadNews and setListeners. The FollowPresenter answers through the AttentionView
 * callbacks. Each callback changes newsList in place and then notifies newsAdapter. The row index
 * is kept in the shared field position, which the item-child click listener sets before any
 * request. Because of this, each callback and eventBusDispose acts on whichever row was clicked
 * last. pageNumber is shared between the refresh/load-more listener and onAttentionNews, which
 * rolls it back when a page comes back empty.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.FlashShareActivity;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.activity.HomepageActivity;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.AttentionAuthorBean;
import com.ixleto.preread.bean.AttentionNewsBean;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import common.params.ParamsUtil;
import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.progress.GlideRequest;
import app.contract.AttentionView;
import app.contract.FollowPresenter;
import app.util.NavRequest;
import app.util.NumberFormatter;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class AttentionFragment extends BaseFragment<AttentionView, FollowPresenter> implements AttentionView {
    public RecyclerView ryAttentionNews;
    public SmartRefreshLayout smAttention;
    /**
     * Backing list for authorAdapter; onAttentionAuthors only appends to it.
     */
    public ArrayList<AttentionAuthorBean.DataBean.AuthorListBean> authorList = new ArrayList<>();
    /**
     * Backing list for newsAdapter, so changing an item here and then notifying the adapter is how
     * every row update reaches the screen.
     */
    public ArrayList<AttentionNewsBean.DataBean.OriginalNewsListBean> newsList = new ArrayList<>();
    public AttentionAdapter newsAdapter;
    public AttentionAuthorAdapter authorAdapter;
    /**
     * Circle-crop options shared by both adapters for avatar images.
     */
    public RequestOptions imageOptions = RequestOptions.circleCropTransform();
    /**
     * 1-based page index sent to the server; refresh resets it to 1 and load-more increments it.
     */
    public int pageNumber = 1;
    /**
     * Index of the last clicked news row, read later by the presenter callbacks and by
     * eventBusDispose.
     */
    public int position;
    /**
     * Set to 1 before cancelling an appreciation and to 2 before cancelling a despise;
     * onAttitudeCancelled reads it to choose which counter to decrement.
     */
    public int actionType;

    /**
     * Requests one page of ten items. When logged out, userId is sent as "0"; when logged in, it
     * is filled through ParamsUtil. The page size of 10 matches the "fewer than 10 means no more
     * data" check in onAttentionNews.
     */
    public void loadNews(int pageNumber) {

        HashMap<String, String> params = new HashMap<>();
        if (SPStaticUtils.getBoolean("isLogin")) {
            ParamsUtil.putParam("userId", params, "userId");
        } else {
            params.put("userId", "0");
        }
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "10");
        getPresenter().loadAttentionNews(params, true, true);
    }

    @Override
    public void eventBusDispose(NavRequest navRequest) {
        super.eventBusDispose(navRequest);
        if ("refreshAttentionFragment".equals(navRequest.path)) {
            Bundle extras = navRequest.extras;
            int flag = extras.getInt("flag");
            AttentionNewsBean.DataBean.OriginalNewsListBean bean = newsList.get(position);
            switch (flag) {
                case 1:
                    bean.setAttitude(1);
                    bean.setAppreciateCount(bean.getAppreciateCount() + 1);
                    break;
                case 2:
                    bean.setAttitude(0);
                    bean.setAppreciateCount(bean.getAppreciateCount() - 1);
                    break;
                case 3:
                    bean.setAttitude(2);
                    bean.setDespiseCount(bean.getDespiseCount() + 1);
                    break;
                case 4:
                    bean.setAttitude(0);
                    bean.setDespiseCount(bean.getDespiseCount() - 1);
                    break;
                default:
            }
            bean.setCommentCount(extras.getInt("totalComment"));
            // The notify is posted to the UI thread, so it runs there whichever thread delivers
            // the event.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    newsAdapter.notifyItemChanged(position);
                }
            });
        } else if ("refreshAttentionFragmentShareCount".equals(navRequest.path)) {
            // A share made elsewhere adds one to the share count of the last clicked row.
            newsList.get(position).setShareCount(newsList.get(position).getShareCount() + 1);
            newsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    public void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ryAttentionNews.setLayoutManager(manager);
        newsAdapter = new AttentionAdapter(R.layout.item_attention, newsList);
        ryAttentionNews.setAdapter(newsAdapter);
        RecyclerView.ItemDecoration decoration = new SpaceItemDecoration(0, SizeUtils.dp2px(10.0F));
        ryAttentionNews.addItemDecoration(decoration);
        RecyclerView ryHeadRecyclerView = new RecyclerView(getContext());
        LinearLayoutManager headmanager = new LinearLayoutManager(getContext());
        headmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryHeadRecyclerView.setLayoutManager(headmanager);
        authorAdapter = new AttentionAuthorAdapter(R.layout.item_attention_head, authorList);
        ryHeadRecyclerView.setAdapter(authorAdapter);
        // Lets the empty view show together with any header.
        newsAdapter.setHeaderAndEmpty(true);
        loadNews(pageNumber);
        setListeners();
    }

    @Override
    public void onAttentionAuthors(AttentionAuthorBean authorBean) {
        authorList.addAll(authorBean.getData().getAuthorList());
        authorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttentionNews(AttentionNewsBean newsBean) {
        List<AttentionNewsBean.DataBean.OriginalNewsListBean> datas = newsBean.getData().getOriginalNewsList();
        // An empty first page shows the empty layout and stops further load-more.
        if (pageNumber == 1 && datas.size() == 0) {
            newsAdapter.setEmptyView(R.layout.emptyview, ryAttentionNews);
            smAttention.finishLoadMoreWithNoMoreData();
        }
        //状态序号：11 刷新中，12 加载中
        switch (smAttention.getState().ordinal()) {
            case 11:
                //结束刷新动作
                smAttention.finishRefresh();
                //清空以前的数据
                newsList.clear();
                break;
            case 12:
                smAttention.finishLoadMore();
                if (datas.size() == 0) {
                    // Undoes the increment made in onLoadMore.
                    pageNumber--;
                }
                break;
            default:
                break;
        }
        //添加数据
        newsAdapter.addData(datas);
        if (datas.size() < 10 && datas.size() >= 0) {
            smAttention.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onAuthorUnfollowed(SimpleBean simpleBean) {
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).getUserId() == newsList.get(position).getUserId()) {
                newsList.get(i).setAuthorFollowStatus(0);
            }
        }
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAuthorFollowed(FollowBean followBean) {
        // Same author-wide update as onAuthorUnfollowed, with status 1.
        for (int i = 0; i < newsList.size(); i++) {
            if (newsList.get(i).getUserId() == newsList.get(position).getUserId()) {
                newsList.get(i).setAuthorFollowStatus(1);
            }
        }
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNewsAppreciated(SimpleBean simpleBean) {
        newsList.get(position).setAttitude(1);
        newsList.get(position).setAppreciateCount(newsList.get(position).getAppreciateCount() + 1);
        newsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onNewsDespised(SimpleBean simpleBean) {
        newsList.get(position).setAttitude(2);
        newsList.get(position).setDespiseCount(newsList.get(position).getDespiseCount() + 1);
        newsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onAttitudeCancelled(SimpleBean simpleBean) {
        switch (actionType) {
            case 1:
                newsList.get(position).setAttitude(0);
                newsList.get(position).setAppreciateCount(newsList.get(position).getAppreciateCount() - 1);
                newsAdapter.notifyItemChanged(position);
                break;
            case 2:
                newsList.get(position).setAttitude(0);
                newsList.get(position).setDespiseCount(newsList.get(position).getDespiseCount() - 1);
                newsAdapter.notifyItemChanged(position);
                break;
            default:
        }
    }

    /**
     * Renders one followed author as a circular avatar with a placeholder image and a nickname.
     */
    public class AttentionAuthorAdapter extends BaseQuickAdapter<AttentionAuthorBean.DataBean.AuthorListBean, BaseViewHolder> {

        public AttentionAuthorAdapter(int layoutResId, @Nullable List<AttentionAuthorBean.DataBean.AuthorListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, AttentionAuthorBean.DataBean.AuthorListBean item) {
            // The image URL is loaded as a Drawable through the generated Glide API, then the
            // shared circle-crop options are applied.
            RequestManager requestManager = GlideApp.with(mContext);
            Object imgUrl = item.getImgUrl();
            GlideRequest<Drawable> request = (GlideRequest<Drawable>) requestManager.asDrawable().load(imgUrl);
            request.placeholder(R.drawable.icon_headimg);
            request.apply(imageOptions).into((ImageView) helper.getView(R.id.iv_head_headimg));
            helper.setText(R.id.tv_head_authorname, item.getNickName());
        }
    }

    /**
     * Wires author clicks, refresh/load-more and every child click in a news row. Each child id
     * handled here is registered in AttentionAdapter.convert.
     */
    public void setListeners() {
        if (authorAdapter != null) {
            //关注列表的点击事件
            authorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //点击用户进入他的主页
                    Intent intent = new Intent(getActivity(), HomepageActivity.class);
                    // The author's userId is passed as a string extra to the home page screen.
                    intent.putExtra("userId", String.valueOf(authorList.get(position).getUserId()));
                    startActivity(intent);
                }
            });
        }
        // A refresh restarts from page 1; a load-more asks for the next page, and onAttentionNews
        // undoes that increment when the page comes back empty.
        smAttention.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                loadNews(pageNumber);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNumber++;
                loadNews(pageNumber);
            }
        });
        //新闻列表的点击事件
        ryAttentionNews.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                position = position1;
                switch (view.getId()) {
                    case R.id.iv_news_authorheadimg:
                        Intent intent = new Intent(getActivity(), HomepageActivity.class);
                        intent.putExtra("userId", String.valueOf(newsList.get(position1).getUserId()));
                        startActivity(intent);
                        //跳转到博主主页
                        break;
                    case R.id.rv_news_attention:
                        // The read count is raised locally before the detail page opens; the row
                        // is refreshed after startActivity.
                        newsList.get(position1).setReadCount(newsList.get(position1).getReadCount() + 1);
                        //跳转h5详情页
                        Intent intent1 = new Intent(getActivity(), H5Activity.class);
                        StringBuilder builder = ParamsUtil.buildUrl("https://static.flashnews.example/mobile-app/html/flashDetails.html?newsId=");
                        // The detail URL is the built prefix followed by the item's newsId.
                        String url = builder.append(newsList.get(position1).getNewsId()).toString();
                        intent1.putExtra("url", url);
                        intent1.putExtra("newsId", String.valueOf(newsList.get(position1).getNewsId()));
                        intent1.putExtra("from", "AttentionFragment");
                        startActivity(intent1);
                        adapter.notifyItemChanged(position1);
                        break;
                    case R.id.tv_news_details:
                        AttentionNewsBean.DataBean.OriginalNewsListBean img = newsList.get(position1);
                        // Toggles the expanded state. Only the change to expanded sends
                        // addReadCount and raises the local read count; collapsing sends nothing.
                        img.setShow(!img.isShow());
                        if (img.isShow()) {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("newsId", String.valueOf(img.getNewsId()));
                            if (SPStaticUtils.getBoolean("isLogin")) {
                                ParamsUtil.putParam("userId", params, "userId");
                            }
                            getPresenter().addReadCount(params, false, true);
                            img.setReadCount(img.getReadCount() + 1);
                        }
                        newsAdapter.notifyItemChanged(position1);
                        break;
                    case R.id.ll_forward:
                        Intent intentFlash = new Intent(getActivity(), FlashShareActivity.class);
                        intentFlash.putExtra("newsId", String.valueOf(newsList.get(position1).getNewsId()));
                        // The time extra is the weekday worked out from the first ten characters
                        // of publishTime (year-month-day), then a full-width space, then the whole
                        // publish time.
                        intentFlash.putExtra("time", TimeUtils.getChineseWeek(parseDate(newsList.get(position1).getPublishTime().substring(0, 10))) + "　" + newsList.get(position1).getPublishTime());
                        intentFlash.putExtra("title", newsList.get(position1).getTitle());
                        intentFlash.putExtra("content", newsList.get(position1).getIntroduce());
                        intentFlash.putExtra("from", "AttentionFragment");
                        // Counts are passed already formatted by NumberFormatter.
                        intentFlash.putExtra("readCount", NumberFormatter.formatCount(newsList.get(position1).getReadCount()));
                        intentFlash.putExtra("awsomeCount", NumberFormatter.formatCount(newsList.get(position1).getAppreciateCount()));
                        startActivity(intentFlash);
                        break;
                    case R.id.ll_awesome:
                        if (SPStaticUtils.getBoolean("isLogin")) {
                            // Attitude 0 sends an appreciation. Attitude 2 shows a toast, because
                            // a despised item cannot also be appreciated. Attitude 1 cancels the
                            // appreciation. A logged-out user only gets a login toast.
                            switch (newsList.get(position1).getAttitude()) {
                                case 0:
                                    HashMap<String, String> postzan = new HashMap<>();
                                    ParamsUtil.putParam("userId", postzan, "userId");
                                    postzan.put("newsId", String.valueOf(newsList.get(position1).getNewsId()));
                                    getPresenter().appreciateNews(postzan, true, true);
                                    break;
                                case 2:
                                    com.blankj.utilcode.util.ToastUtils.showShort("已经点过踩，不能赞了哦");
                                    break;
                                case 1:
                                    // Must be set before the request so onAttitudeCancelled
                                    // decrements the appreciation count.
                                    actionType = 1;
                                    HashMap<String, String> removezan = new HashMap<>();
                                    ParamsUtil.putParam("userId", removezan, "userId");
                                    removezan.put("newsId", String.valueOf(newsList.get(position1).getNewsId()));
                                    getPresenter().cancelAttitude(removezan, 1, true, true);
                                    break;
                                default:
                            }
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("请先登录");
                        }
                        break;
                    case R.id.ll_stepon:
                        if (SPStaticUtils.getBoolean("isLogin")) {
                            // Mirror of the appreciation branch: 0 despises, 1 refuses with a
                            // toast, and 2 cancels the despise.
                            switch (newsList.get(position1).getAttitude()) {
                                case 0:
                                    HashMap<String, String> postcai = new HashMap<>();
                                    ParamsUtil.putParam("userId", postcai, "userId");
                                    postcai.put("newsId", String.valueOf(newsList.get(position1).getNewsId()));
                                    getPresenter().despiseNews(postcai, true, true);
                                    break;
                                case 1:
                                    com.blankj.utilcode.util.ToastUtils.showShort("已经点过赞，不能踩了哦");
                                    break;
                                case 2:
                                    // Must be set before the request so onAttitudeCancelled
                                    // decrements the despise count.
                                    actionType = 2;
                                    HashMap<String, String> removecai = new HashMap<>();
                                    ParamsUtil.putParam("userId", removecai, "userId");
                                    removecai.put("newsId", String.valueOf(newsList.get(position1).getNewsId()));
                                    getPresenter().cancelAttitude(removecai, 2, true, true);
                                    break;
                                default:
                            }
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("请先登录");
                        }
                        break;
                    case R.id.tv_news_attention:
                        if (SPStaticUtils.getBoolean("isLogin")) {
                            // Status 0 follows the author. Statuses 1 and 3 both unfollow, and
                            // status 2 does nothing here. The author is sent as interactionId.
                            switch (newsList.get(position1).getAuthorFollowStatus()) {
                                case 0:
                                    HashMap<String, String> post = new HashMap<>();
                                    ParamsUtil.putParam("userId", post, "userId");
                                    post.put("interactionId", String.valueOf(newsList.get(position1).getUserId()));
                                    getPresenter().followAuthor(post, true, true);
                                    break;
                                case 1:
                                    HashMap<String, String> remove = new HashMap<>();
                                    ParamsUtil.putParam("userId", remove, "userId");
                                    remove.put("interactionId", String.valueOf(newsList.get(position1).getUserId()));
                                    getPresenter().unfollowAuthor(remove, true, true);
                                    break;
                                case 3:
                                    HashMap<String, String> clean = new HashMap<>();
                                    ParamsUtil.putParam("userId", clean, "userId");
                                    clean.put("interactionId", String.valueOf(newsList.get(position1).getUserId()));
                                    getPresenter().unfollowAuthor(clean, true, true);
                                    break;
                                default:
                            }
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("请先登录");
                        }
                        break;
                    default:
                }
            }
        });
    }

    /**
     * Parses a yyyy-MM-dd string. If parsing fails, it prints the stack trace and returns null.
     */
    public Date parseDate(String date) {
        Date time = null;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    @Override
    public FollowPresenter createPresenter() {
        return new app.presenter.FollowPresenter(hostContext);
    }

    @Override
    public AttentionView createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Presenter streams are bound to the fragment lifecycle and end at DESTROY.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void onReadCountAdded(SimpleBean simpleBean) {

    }

    /**
     * Renders one news row and registers the child views whose clicks setListeners handles.
     */
    public class AttentionAdapter extends BaseQuickAdapter<AttentionNewsBean.DataBean.OriginalNewsListBean, BaseViewHolder> {

        public AttentionAdapter(int layoutResId, @Nullable List<AttentionNewsBean.DataBean.OriginalNewsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, AttentionNewsBean.DataBean.OriginalNewsListBean item) {
            // Texts are trimmed before display, and counts are shown as plain integers.
            helper.setText(R.id.tv_news_authorname, item.getNickName().trim())
                    .setText(R.id.tv_news_time, item.getPublishTime().trim())
                    .setText(R.id.tv_news_title, item.getTitle().trim())
                    .setText(R.id.tv_forward, String.valueOf(item.getShareCount()))
                    .setText(R.id.tv_comment, String.valueOf(item.getCommentCount()))
                    .setText(R.id.tv_awesome, String.valueOf(item.getAppreciateCount()))
                    .setText(R.id.tv_stepon, String.valueOf(item.getDespiseCount()))
                    .setText(R.id.tv_look, String.valueOf(item.getReadCount()));
            // An expanded item shows up to 99 lines of its introduction, and a collapsed one shows
            // 3.
            TextView detailTextView = helper.getView(R.id.tv_news_details);
            if (item.isShow()) {
                detailTextView.setMaxLines(99);
            } else {
                detailTextView.setMaxLines(3);
            }
            detailTextView.setText(item.getIntroduce().trim());
            // isDespise 0 hides the despise button and sets the menu weight sum to 4. isDespise 1
            // shows it and sets the weight sum to 5.
            if (item.getIsDespise() == 0) {
                LinearLayout menuLayout = helper.getView(R.id.ll_meum);
                menuLayout.setWeightSum(4.0f);
                helper.setGone(R.id.ll_stepon, false);
            }
            if (item.getIsDespise() == 1) {
                LinearLayout menuLayout = helper.getView(R.id.ll_meum);
                menuLayout.setWeightSum(5.0f);
                helper.setGone(R.id.ll_stepon, true);
            }

            // Status 0 shows the follow button. Statuses 1 and 2 show the same followed style. Any
            // other status leaves the button as it was.
            switch (item.getAuthorFollowStatus()) {
                case 0:
                    helper.setText(R.id.tv_news_attention, "+关注")
                            .setTextColor(R.id.tv_news_attention, ContextCompat.getColor(getContext(), R.color.color057BFF))
                            .setBackgroundRes(R.id.tv_news_attention, R.drawable.bg_attention);
                    break;
                case 1:
                    helper.setText(R.id.tv_news_attention, "已关注")
                            .setTextColor(R.id.tv_news_attention, ContextCompat.getColor(getContext(), R.color.color979799))
                            .setBackgroundRes(R.id.tv_news_attention, R.drawable.bg_mutualconcern);
                    break;
                case 2:
                    helper.setText(R.id.tv_news_attention, "已关注")
                            .setTextColor(R.id.tv_news_attention, ContextCompat.getColor(getContext(), R.color.color979799))
                            .setBackgroundRes(R.id.tv_news_attention, R.drawable.bg_mutualconcern);
                    break;
                default:
                    break;
            }

            // Attitude 1 lights only the appreciation icon and attitude 2 lights only the despise
            // icon; 0 shows both unlit.
            switch (item.getAttitude()) {
                case 0:
                    helper.setImageDrawable(R.id.iv_awesome, ContextCompat.getDrawable(getContext(), R.drawable.icon_awesome));
                    helper.setImageDrawable(R.id.iv_stepon, ContextCompat.getDrawable(getContext(), R.drawable.icon_stepon));
                    break;
                case 1:
                    helper.setImageDrawable(R.id.iv_awesome, ContextCompat.getDrawable(getContext(), R.drawable.icon_awesomeed));
                    helper.setImageDrawable(R.id.iv_stepon, ContextCompat.getDrawable(getContext(), R.drawable.icon_stepon));
                    break;
                case 2:
                    helper.setImageDrawable(R.id.iv_stepon, ContextCompat.getDrawable(getContext(), R.drawable.icon_steponed));
                    helper.setImageDrawable(R.id.iv_awesome, ContextCompat.getDrawable(getContext(), R.drawable.icon_awesome));
                    break;
                default:
            }
            // The author avatar is loaded with a placeholder and the shared circle crop.
            GlideRequest<Drawable> request = GlideApp.with(mContext).load(item.getUserImg());
            request.placeholder(R.drawable.icon_headimg);
            request.apply(imageOptions).into((ImageView) helper.getView(R.id.iv_news_authorheadimg));
            // These ids are the cases handled by the item-child click listener in setListeners.
            helper.addOnClickListener(R.id.tv_news_details)
                    .addOnClickListener(R.id.iv_news_authorheadimg)
                    .addOnClickListener(R.id.ll_forward)
                    .addOnClickListener(R.id.ll_awesome)
                    .addOnClickListener(R.id.ll_stepon)
                    .addOnClickListener(R.id.tv_news_attention)
                    .addOnClickListener(R.id.rv_news_attention);
        }
    }

}
