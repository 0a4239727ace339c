/*
 * Shows one label's news feed as a paged, pull-to-refresh list with a banner carousel above it.
 * Taps on list rows open detail pages, start sharing, raise read counts, or send like and step-on
 * requests. loadData builds the adapter over newsItems and asks the ContentPresenter for the first
 * news page and the banners. The presenter answers through the HomeView callbacks, which edit rows
 * of newsItems and redraw them. Row taps first record clickPosition, and the later presenter
 * callbacks and event-bus messages change the row at that stored position. pageNumber and
 * labelCode feed every news request: the refresh listener resets the page to 1 and the load-more
 * listener advances it.
 */
package com.ixleto.preread.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.FlashShareActivity;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.bean.BannerBean;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.NewsBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import app.ui.adapter.NewsMultiItem;
import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.contract.HomeView;
import app.presenter.ContentPresenter;
import app.util.NavRequest;
import app.util.NumberFormatter;
import common.params.ParamsUtil;
import io.reactivex.ObservableTransformer;
import butterknife.BindView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Rows are addressed by adapter position in newsItems throughout, so the adapter and newsItems
 * must keep the same rows in the same order; a change to one without the other would make the
 * handlers edit the wrong item.
 */
public class InterestTagSubFragment extends LazyFragment implements HomeView {
    @BindView(R.id.ry_interesttag)
    public RecyclerView ryInteresttag;
    @BindView(R.id.tv_interesttag)
    public TextView tvInteresttag;
    @BindView(R.id.refresh_interesttag)
    public SmartRefreshLayout refreshInteresttag;
    @BindView(R.id.rv_banner)
    public RelativeLayout rvBanner;
    @BindView(R.id.banner_normal)
    public MZBannerView bannerNormal;
    /**
     * Sent as the labelCode parameter of both the banner and the news requests. Nothing in this
     * class assigns it, so it must be set before loadData runs.
     */
    public String labelCode;
    /**
     * One-based page index of the last news request. Load-more increments it and refresh sets it
     * back to 1, and showNews compares it with 1 to decide whether an empty reply means an empty
     * feed.
     */
    public int pageNumber = 1;
    public MyAdapter adapter;
    public List<NewsMultiItem> newsItems = new ArrayList<>();
    /**
     * Adapter position of the last row whose child view was tapped. The presenter callbacks and
     * eventBusDispose apply their changes to the row at this index, because none of them receives
     * a position.
     */
    public int clickPosition;
    /**
     * Holds the pages last given to the carousel, so the banner click listener can map a page
     * index to its link. It stays null until showBanners receives a non-empty list.
     */
    public List<BannerBean.DataBean.BannerListBean> bannerList;
    /**
     * Set to 1 (undo like) or 2 (undo step-on) just before cancelAttitude. onAttitudeCancelled reads it
     * to pick which count to lower. It is never reset, and at its default of 0 that callback
     * changes nothing.
     */
    public int attitudeAction;

    /**
     * Returning true turns on the event-bus delivery that eventBusDispose depends on for updates
     * from the detail and share screens.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view bound with @BindView above, or the bindings fail.
        return R.layout.fragment_interest_tag;
    }

    @Override
    public void onUserVisible(boolean isUserVisible) {
        // The carousel autoplays only while the fragment is visible to the user and pauses
        // otherwise; showBanners also starts it when pages arrive.
        if (isUserVisible) {
            bannerNormal.start();
        } else {
            bannerNormal.pause();
        }
    }

    @Override
    public void loadData() {
        // A vertical LinearLayoutManager is required later: the scroll listener casts the layout
        // manager to LinearLayoutManager to find the first visible row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryInteresttag.setLayoutManager(layoutManager);
        // The adapter is built over newsItems, and showNews feeds it through addData, so later
        // clears and index lookups on newsItems refer to the rows the adapter shows.
        adapter = new MyAdapter(newsItems);
        ryInteresttag.setAdapter(adapter);
        // Banners and the first news page are requested together; each reply arrives separately
        // through showBanners and showNews.
        loadBanner();
        loadNewsPage(pageNumber);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public BasePresenter createPresenter() {
        // Every call site casts getPresenter() to ContentPresenter, so this method must keep
        // returning that type.
        return new ContentPresenter(hostContext);
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initData() {
        // The banner area stays hidden until showBanners gets at least one page, so a label with
        // no banners shows no empty carousel.
        rvBanner.setVisibility(View.GONE);
        refreshInteresttag.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {//上拉加载更多
                // The page is advanced before the request. With pageNumber at 2, a pull-up asks
                // for page 3, and showNews appends its rows.
                pageNumber++;
                loadNewsPage(pageNumber);

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {//下拉刷新
                // Resetting to page 1 goes with the refresh state that showNews tests: in that
                // branch it clears newsItems before adding the new first page.
                pageNumber = 1;
                loadNewsPage(pageNumber);
                loadBanner();
            }
        });
        bannerNormal.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {

            @Override
            public void onPageClick(View view, int i) {
                // i is the carousel page index, which lines up with bannerList because that same
                // list was handed to setPages.
                Intent intent = new Intent(getActivity(), H5Activity.class);
                intent.putExtra("url", bannerList.get(i).getLink());
                startActivity(intent);
            }
        });
        ryInteresttag.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // first is the adapter position of the topmost visible row; the header text
                // follows it while scrolling.
                int first = linearLayoutManager.findFirstVisibleItemPosition();//滑动时第一条展示消息的位置
                if (newsItems == null || newsItems.size() == 0) {
                    return;
                }
                // While no row is laid out (a list too short to show one), there is no topmost item.
                if (first == RecyclerView.NO_POSITION) {
                    return;
                }
                // Shows the date label of the topmost row in the floating header, so scrolling
                // across rows from different days changes the header.
                tvInteresttag.setText(newsItems.get(first).newsItem.getMonthDayWeek());
            }
        });
        ryInteresttag.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Stored before the switch so that replies which arrive later, such as
                // onNewsAppreciated or onAttitudeCancelled, can find this row again.
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.iv_ads:
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        // An ad row without a link still opens the in-app browser, at a fixed
                        // fallback address.
                        if (newsItems.get(position).newsItem.getNewsLink() == null) {
                            intent.putExtra("url", "http://www.baidu.com");
                        } else {
                            intent.putExtra("url", newsItems.get(position).newsItem.getNewsLink());// 传递url给H5Activity
                        }
                        startActivity(intent);
                        break;
                    case R.id.tv_news_details:
                        NewsBean.DataBean.NewsListBean newsListBean = newsItems.get(position).newsItem;
                        // Each tap flips the expanded flag; convert reads it to choose 99 or 3
                        // lines for the introduction text.
                        newsListBean.setShow(!newsListBean.isShow());
                        // Only expanding counts as a read; collapsing sends nothing. Rows of type
                        // 4 are never counted here.
                        if (newsListBean.isShow()) {
                            if (newsListBean.getType() != 4) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("newsId", String.valueOf(newsListBean.getNewsId())); //新闻id
                                // The user id is added only for logged-in users, so anonymous
                                // reads are reported with just the news id.
                                if (SPStaticUtils.getBoolean("isLogin")) {
                                    ParamsUtil.putParam("userId", params, "userId");
                                }
                                ((ContentPresenter) getPresenter()).addReadCount(params, false, true);

                                // The shown count is raised at once without waiting for the reply,
                                // since onReadCountAdded does nothing. For example, 41 becomes 42,
                                // and notifyItemChanged below redraws it.
                                newsListBean.setReadCount(newsListBean.getReadCount() + 1);
                            }

                        }
                        InterestTagSubFragment.this.adapter.notifyItemChanged(position);
                        break;
                    case R.id.ll_forward:
                        // Sharing needs the storage permission group. If it is already held the
                        // share screen opens directly; otherwise a runtime request is started, and
                        // the same screen opens only from onGranted.
                        if (AndPermission.hasPermissions(getContext(), Permission.Group.STORAGE)) {
                            NewsBean.DataBean.NewsListBean item = newsItems.get(position).newsItem;
                            Intent intent1 = new Intent(getActivity(), FlashShareActivity.class);

                            intent1.putExtra("newsId", String.valueOf(item.getNewsId()));
                            // The first ten characters of publishTime are taken as a yyyy-MM-dd
                            // date to get its Chinese weekday. That weekday is joined to the full
                            // publish time by a full-width space.
                            intent1.putExtra("time", TimeUtils.getChineseWeek(parseDate(item.getPublishTime().substring(0, 10))) + "　" + item.getPublishTime());
                            intent1.putExtra("title", item.getTitle());
                            intent1.putExtra("content", item.getIntroduce());
                            // The counts are sent already formatted by NumberFormatter, so the
                            // share screen gets display strings, not numbers.
                            intent1.putExtra("readCount", NumberFormatter.formatCount(item.getReadCount()));
                            intent1.putExtra("awsomeCount", NumberFormatter.formatCount(item.getAppreciateCount()));
                            intent1.putExtra("from", "InterestTagSubFragment");
                            startActivity(intent1);
                        } else
                            AndPermission.with(InterestTagSubFragment.this.getContext()).runtime().permission(Permission.Group.STORAGE).onDenied(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    // Denial only shows a toast; the share screen is not opened
                                    // and nothing else changes.
                                    ToastUtils.showShort("请授予读写内存的权限");
                                }
                            }).onGranted(new Action<List<String>>() {
                                @Override
                                public void onAction(List<String> data) {
                                    //授权成功
                                    NewsBean.DataBean.NewsListBean item = newsItems.get(position).newsItem;
                                    Intent intent1 = new Intent(getActivity(), FlashShareActivity.class);

                                    intent1.putExtra("newsId", String.valueOf(item.getNewsId()));
                                    intent1.putExtra("time", TimeUtils.getChineseWeek(parseDate(item.getPublishTime().substring(0, 10))) + "　" + item.getPublishTime());
                                    intent1.putExtra("title", item.getTitle());
                                    intent1.putExtra("readCount", NumberFormatter.formatCount(item.getReadCount()));
                                    intent1.putExtra("awsomeCount", NumberFormatter.formatCount(item.getAppreciateCount()));
                                    intent1.putExtra("content", item.getIntroduce());
                                    intent1.putExtra("from", "InterestTagSubFragment");
                                    startActivity(intent1);
                                }
                            }).start();
                        break;
                    case R.id.ll_comment:
                        // Opening the comments counts as a read: the local count goes up by one
                        // before the detail page starts.
                        NewsBean.DataBean.NewsListBean item1 = newsItems.get(position).newsItem;
                        item1.setReadCount(item1.getReadCount() + 1);
                        Intent intent2 = new Intent(getActivity(), H5Activity.class);
                        // The detail page address is built by appending the numeric news id as the
                        // newsId query value.
                        intent2.putExtra("url", "https://static.flashnews.example/app/html/flashDetails.html?newsId=" +
                                newsItems.get(position).newsItem.getNewsId());
                        intent2.putExtra("newsId", String.valueOf(newsItems.get(position).newsItem.getNewsId()));
                        // The from extra names this fragment as the source screen for the opened
                        // page.
                        intent2.putExtra("from", "InterestTagSubFragment");
                        startActivity(intent2);
                        // 传递url和id给H5Activity
                        InterestTagSubFragment.this.adapter.notifyItemChanged(position);

                        break;
                    case R.id.ll_awesome:
                        // A like needs a login. Without one, a toast is shown and no request is
                        // sent.
                        if (SPStaticUtils.getBoolean("isLogin")) {
                            // Attitude 0 means no reaction yet, 1 means liked and 2 means stepped
                            // on; onNewsAppreciated and onNewsDespised set these values.
                            int awesomeStatus = newsItems.get(position).newsItem.getAttitude();
                            switch (awesomeStatus) {
                                // Nothing is changed locally here; onNewsAppreciated raises the
                                // count and sets the attitude when the request succeeds.
                                case 0:
                                    HashMap<String, String> params1 = new HashMap<>();
                                    ParamsUtil.putParam("userId", params1, "userId");
                                    params1.put("newsId", String.valueOf(newsItems.get(position).newsItem.getNewsId()));
                                    ((ContentPresenter) getPresenter()).appreciateNews(params1, true, true);
                                    break;
                                case 1:
                                    // Must be set before cancelAttitude, because
                                    // onAttitudeCancelled reads it to choose which count to lower.
                                    attitudeAction = 1;
                                    HashMap<String, String> params3 = new HashMap<>();
                                    ParamsUtil.putParam("userId", params3, "userId");
                                    params3.put("newsId", String.valueOf(newsItems.get(position).newsItem.getNewsId()));
                                    ((ContentPresenter) getPresenter()).cancelAttitude(params3, 1, true, true);
                                    break;
                                case 2:
                                    // A stepped-on row cannot be liked; the step-on has to be
                                    // cancelled first through ll_stepon.
                                    ToastUtils.showShort("已经点过踩，不能赞了哦");
                                    break;
                            }
                        } else
                            ToastUtils.showShort("请先登录");
                        break;
                    case R.id.ll_stepon:
                        if (SPStaticUtils.getBoolean("isLogin")) {
                            // This mirrors the like branch with the roles swapped: 0 sends
                            // despiseNews, 2 cancels the step-on and 1 is refused.
                            int despiseStatus = newsItems.get(position).newsItem.getAttitude();
                            switch (despiseStatus) {
                                case 0:
                                    HashMap<String, String> params = new HashMap<>();
                                    ParamsUtil.putParam("userId", params, "userId");
                                    params.put("newsId", String.valueOf(newsItems.get(position).newsItem.getNewsId()));
                                    ((ContentPresenter) getPresenter()).despiseNews(params, true, true);
                                    break;
                                case 1:
                                    ToastUtils.showShort("已经点过赞，不能踩了哦");
                                    break;
                                case 2:
                                    attitudeAction = 2;
                                    HashMap<String, String> params3 = new HashMap<>();
                                    ParamsUtil.putParam("userId", params3, "userId");
                                    params3.put("newsId", String.valueOf(newsItems.get(position).newsItem.getNewsId()));
                                    ((ContentPresenter) getPresenter()).cancelAttitude(params3, 2, true, true);
                                    break;
                            }
                        } else
                            ToastUtils.showShort("请先登录");
                        break;
                    case R.id.iv_closeads:
                        // Removes the row through the adapter so the list shrinks and later rows
                        // move up one position.
                        InterestTagSubFragment.this.adapter.remove(position);
                        break;
                    case R.id.tv_news_title:
                        // Type 4 rows open their own link and skip the read count. Other types
                        // open the shared detail page and count a read, like ll_comment.
                        if (newsItems.get(position).newsItem.getType() == 4) {
                            Intent intent4 = new Intent(getActivity(), H5Activity.class);
                            intent4.putExtra("url", newsItems.get(position).newsItem.getNewsLink());
                            startActivity(intent4);
                        } else {
                            NewsBean.DataBean.NewsListBean item2 = newsItems.get(position).newsItem;
                            item2.setReadCount(item2.getReadCount() + 1);
                            Intent intent3 = new Intent(getActivity(), H5Activity.class);
                            intent3.putExtra("url", "https://static.flashnews.example/app/html/flashDetails.html?newsId=" +
                                    newsItems.get(position).newsItem.getNewsId());
                            intent3.putExtra("newsId", String.valueOf(newsItems.get(position).newsItem.getNewsId()));
                            intent3.putExtra("from", "InterestTagSubFragment");
                            startActivity(intent3);
                            // 传递url给H5Activity
                            InterestTagSubFragment.this.adapter.notifyItemChanged(position);

                        }
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void eventBusDispose(NavRequest request) {
        super.eventBusDispose(request);
        // Events are ignored until the lazy load has run, since newsItems and adapter are only
        // ready after loadData.
        if (!isFragmentReady()) {
            return;
        }
        // Both paths edit the row at clickPosition, so they assume the event is about the row last
        // tapped in this list.
        if ("refreshInterestTagSubFragment".equals(request.path)) {
            Bundle bundle = request.extras;
            // Flags 1 to 4 mirror the local like and step-on changes. Any other flag, including 0
            // from a missing key, leaves attitude and counts alone but still updates the comment
            // count.
            int flag = bundle.getInt("flag");
            NewsBean.DataBean.NewsListBean item = newsItems.get(clickPosition).newsItem;
            switch (flag) {
                case 1:
                    //新增赞
                    item.setAttitude(1);
                    // For example, an appreciate count of 7 becomes 8 and the row's like icon
                    // switches to its liked state in convert.
                    item.setAppreciateCount(item.getAppreciateCount() + 1);
                    break;
                case 2:
                    //取消赞
                    item.setAttitude(0);
                    item.setAppreciateCount(item.getAppreciateCount() - 1);
                    break;
                case 3:
                    //踩
                    item.setAttitude(2);
                    item.setDespiseCount(item.getDespiseCount() + 1);
                    break;
                case 4:
                    //取消踩
                    item.setAttitude(0);
                    item.setDespiseCount(item.getDespiseCount() - 1);
                    break;
            }
            // Runs for every flag. A missing totalComment key reads as 0 and resets the shown
            // comment count to 0.
            item.setCommentCount(bundle.getInt("totalComment"));
            // The redraw is posted to the main thread, where adapter notifications must run.
            InterestTagSubFragment.this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyItemChanged(clickPosition);
                }
            });
        } else if ("refreshInterestTagSubFragmentShareCount".equals(request.path)) {
            // Each share event raises the row's share count by exactly one.
            newsItems.get(clickPosition).newsItem.setShareCount(newsItems.get(clickPosition).newsItem.getShareCount() + 1);
            adapter.notifyItemChanged(clickPosition);
        }
    }

    public boolean isFragmentReady() {
        // Reads the loaded flag inherited from LazyFragment.
        return loaded;
    }

    public void loadBanner() {
        HashMap<String, String> params2 = new HashMap<>();
        // A null labelCode is still put into the map as a null value.
        params2.put("labelCode", labelCode);
        ((ContentPresenter) getPresenter()).fetchBanners(params2, true, true);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Presenter requests are bound to this fragment until DESTROY, so a reply arriving later
        // does not reach these callbacks.
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void showBanners(BannerBean bannerBean) {
        // An empty list hides the banner area. A non-empty one replaces bannerList, which the
        // click listener uses, before the pages are set.
        if (bannerBean.getData().getBannerList().size() != 0) {
            rvBanner.setVisibility(View.VISIBLE);
            bannerList = bannerBean.getData().getBannerList();
            bannerNormal.setPages(bannerList, new MZHolderCreator() {

                @Override
                public MZViewHolder createViewHolder() {
                    // Each carousel page gets a new BannerHolder, which keeps its own child views.
                    return new BannerHolder();
                }
            });
            // Autoplay starts as soon as the pages are set; onUserVisible pauses it again when the
            // fragment is hidden.
            bannerNormal.start();
        } else {
            rvBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLabels(LablesBean lablesBean) {

    }

    @Override
    public void onNewsAppreciated(SimpleBean simpleBean) {
        // Applies a successful like to the row at clickPosition: attitude becomes 1 and the count
        // rises, for example from 7 to 8.
        NewsBean.DataBean.NewsListBean item = newsItems.get(clickPosition).newsItem;
        item.setAttitude(1);
        item.setAppreciateCount(item.getAppreciateCount() + 1);
        InterestTagSubFragment.this.adapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void onReadCountAdded(SimpleBean simpleBean) {

    }

    @Override
    public void onAttitudeCancelled(SimpleBean simpleBean) {
        // Which count is lowered depends on attitudeAction: 1 lowers appreciateCount, 2 lowers
        // despiseCount, and both reset attitude to 0.
        NewsBean.DataBean.NewsListBean item = newsItems.get(clickPosition).newsItem;
        switch (attitudeAction) {
            case 1:
                item.setAttitude(0);
                item.setAppreciateCount(item.getAppreciateCount() - 1);
                InterestTagSubFragment.this.adapter.notifyItemChanged(clickPosition);
                break;
            case 2:
                item.setAttitude(0);
                item.setDespiseCount(item.getDespiseCount() - 1);
                InterestTagSubFragment.this.adapter.notifyItemChanged(clickPosition);
                break;
        }
    }

    @Override
    public void onNewsDespised(SimpleBean simpleBean) {
        // Applies a successful step-on to the row at clickPosition: attitude becomes 2 and the
        // despise count rises by one.
        NewsBean.DataBean.NewsListBean item = newsItems.get(clickPosition).newsItem;
        item.setAttitude(2);
        item.setDespiseCount(item.getDespiseCount() + 1);
        InterestTagSubFragment.this.adapter.notifyItemChanged(clickPosition);
    }

    @Override
    public void showNews(NewsBean newsBean) {
        // The branch is chosen by the ordinal of the refresh layout's current state. Ordinal 12
        // ends the load-more animation and keeps the rows; ordinal 11 ends the refresh animation
        // and clears newsItems, so the new page replaces the old list.
        switch (refreshInteresttag.getState().ordinal()) {
            case 12:
                refreshInteresttag.finishLoadMore(); //结束加载动画
                break;
            case 11:
                refreshInteresttag.finishRefresh(); //结束刷新动画
                newsItems.clear();
                break;
        }

        // The threshold matches the pageSize of 10 sent by loadNewsPage. A reply with 7 rows means
        // there is no next page and load-more is turned off; a full 10 leaves it on.
        if (newsBean.getData().getNewsList().size() < 10) {
            refreshInteresttag.finishLoadMoreWithNoMoreData(); //设置没有更多数据
        }
        // An empty first page shows the empty view. An empty later page only ends loading.
        if (pageNumber == 1 && newsBean.getData().getNewsList().size() == 0) {
            adapter.setEmptyView(R.layout.emptyview, ryInteresttag);
            refreshInteresttag.finishLoadMoreWithNoMoreData();
        }

        for (int i = 0; i < newsBean.getData().getNewsList().size(); i++) {
            // News type 3 becomes adapter item type 2 and uses the ad layout. Every other type
            // becomes item type 1 and uses the news layout.
            if (newsBean.getData().getNewsList().get(i).getType() != 3) {
                adapter.addData(new NewsMultiItem(1, newsBean.getData().getNewsList().get(i)));
            } else if (newsBean.getData().getNewsList().get(i).getType() == 3) {
                adapter.addData(new NewsMultiItem(2, newsBean.getData().getNewsList().get(i)));
            }
        }
    }

    @Override
    public void showHomeEmpty() {
        // Ends whichever animation is running, using the same ordinals as showNews, but leaves the
        // existing rows in place.
        switch (refreshInteresttag.getState().ordinal()) {
            case 12:
                refreshInteresttag.finishLoadMore(); //结束加载动画
                break;
            case 11:
                refreshInteresttag.finishRefresh(); //结束刷新动画
                break;
        }
    }

    /**
     * The parameter hides the field of the same name; callers pass the field, so both hold the
     * same value.
     */
    public void loadNewsPage(int pageNumber) { // 获取新闻
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNumber", String.valueOf(pageNumber));
        paramsMap.put("labelCode", labelCode);
        // Kept equal to the 10-row threshold in showNews, which uses a short page to detect the
        // end of the feed.
        paramsMap.put("pageSize", "10");

        if (SPStaticUtils.getBoolean("isLogin")) {
            ParamsUtil.putParam("userId", paramsMap, "userId");
        }
        ((ContentPresenter) getPresenter()).fetchNews(paramsMap, true, true);
    }


    /**
     * Parses a yyyy-MM-dd date with a new SimpleDateFormat on each call. On a ParseException it
     * prints the stack trace and returns null.
     */
    public Date parseDate(String time) {
        Date parsed = null;
        String outputPattern = "yyyy-MM-dd";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        try {
            parsed = outputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsed;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Adapter item type 1 is bound with item_news and type 2 with item_ads; convert chooses its
     * branch by that same view type.
     */
    public class MyAdapter extends BaseMultiItemQuickAdapter<NewsMultiItem, BaseViewHolder> {

        public MyAdapter(List<NewsMultiItem> data) {
            super(data);
            addItemType(1, R.layout.item_news);
            addItemType(2, R.layout.item_ads);
        }

        @Override
        public void convert(BaseViewHolder helper, NewsMultiItem item) {
            switch (helper.getItemViewType()) {
                case 1:
                    helper.setText(R.id.tv_news_title, item.newsItem.getTitle())
                            .setText(R.id.tv_awesome, String.valueOf(item.newsItem.getAppreciateCount()))
                            .setText(R.id.tv_forward, String.valueOf(item.newsItem.getShareCount()))
                            .setText(R.id.tv_comment, String.valueOf(item.newsItem.getCommentCount()))
                            .setText(R.id.tv_look, NumberFormatter.formatCount(item.newsItem.getReadCount()))
                            .setText(R.id.tv_stepon, String.valueOf(item.newsItem.getDespiseCount()));
                    // A publish time longer than 10 characters, other than one of exactly 13, is
                    // cut to characters 11 to 15. In a yyyy-MM-dd HH:mm:ss value that is HH:mm.
                    // Values of 13 characters or of 10 or fewer are shown whole.
                    if (item.newsItem.getPublishTime().length() > 10 && item.newsItem.getPublishTime().length() != 13)
                        helper.setText(R.id.tv_news_time, item.newsItem.getPublishTime().substring(11, 16));
                    else {
                        helper.setText(R.id.tv_news_time, item.newsItem.getPublishTime());
                    }
                    // isDespise 0 hides the step-on button and sets the menu row's weight sum to
                    // 4; isDespise 1 shows the button with a weight sum of 5.
                    if (item.newsItem.getIsDespise() == 0) {
                        LinearLayout lL = helper.getView(R.id.ll_meum);
                        lL.setWeightSum(4);
                        helper.setGone(R.id.ll_stepon, false);
                    }
                    if (item.newsItem.getIsDespise() == 1) {
                        LinearLayout lL = helper.getView(R.id.ll_meum);
                        lL.setWeightSum(5);
                        helper.setGone(R.id.ll_stepon, true);
                    }
                    TextView tvDetails = helper.getView(R.id.tv_news_details);
                    if (item.newsItem.isShow()) {
                        // Expanded rows may show up to 99 lines and collapsed rows 3; the
                        // tv_news_details tap flips the flag.
                        tvDetails.setMaxLines(99);
                    } else {
                        tvDetails.setMaxLines(3);
                    }
                    tvDetails.setText(item.newsItem.getIntroduce());
                    // Type 4 rows, and type 1 rows with a non-empty newsUrl, show the image in
                    // place of the introduction text. All other rows show the text and hide the
                    // image.
                    if (item.newsItem.getType() == 4 ||
                            (item.newsItem.getType() == 1 && item.newsItem.getNewsUrl() != null &&
                                    !TextUtils.isEmpty(item.newsItem.getNewsUrl()))) {
                        helper.getView(R.id.iv_news_img).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_news_details).setVisibility(View.GONE);
                        Glide.with(mContext).load(item.newsItem.getNewsUrl()).into((ImageView) helper.getView(R.id.iv_news_img));
                    } else {
                        helper.getView(R.id.iv_news_img).setVisibility(View.GONE);
                        helper.getView(R.id.tv_news_details).setVisibility(View.VISIBLE);
                    }

                    // The icons follow the attitude value: only 1 fills the like icon, only 2
                    // fills the step-on icon, and 0 shows both unfilled.
                    switch (item.newsItem.getAttitude()) {
                        case 0:
                            helper.setImageDrawable(R.id.iv_awesome, ContextCompat.getDrawable(InterestTagSubFragment.this.getContext(), R.drawable.icon_awesome));
                            helper.setImageDrawable(R.id.iv_stepon, ContextCompat.getDrawable(InterestTagSubFragment.this.getContext(), R.drawable.icon_stepon));
                            break;
                        case 1:
                            helper.setImageDrawable(R.id.iv_awesome, ContextCompat.getDrawable(InterestTagSubFragment.this.getContext(), R.drawable.icon_awesomeed));
                            helper.setImageDrawable(R.id.iv_stepon, ContextCompat.getDrawable(InterestTagSubFragment.this.getContext(), R.drawable.icon_stepon));
                            break;
                        case 2:
                            helper.setImageDrawable(R.id.iv_awesome, ContextCompat.getDrawable(InterestTagSubFragment.this.getContext(), R.drawable.icon_awesome));
                            helper.setImageDrawable(R.id.iv_stepon, ContextCompat.getDrawable(InterestTagSubFragment.this.getContext(), R.drawable.icon_steponed));
                            break;
                    }
                    // Only the child ids registered here reach onSimpleItemChildClick; a view left
                    // off this list would receive no tap handling.
                    helper.addOnClickListener(R.id.tv_news_details, R.id.ll_forward, R.id.ll_comment, R.id.ll_awesome,
                            R.id.ll_stepon, R.id.iv_closeads, R.id.ll_comment, R.id.tv_news_title);
                    break;
                case 2:
                    // Ad images are loaded with corners rounded by a 20-pixel radius, and only the
                    // close button and the image are clickable.
                    Glide.with(mContext).load(item.newsItem.getNewsUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).
                            into((ImageView) helper.getView(R.id.iv_ads));
                    helper.addOnClickListener(R.id.iv_closeads, R.id.iv_ads);
                    break;
            }
        }
    }


    /**
     * createView(Context) inflates the view and stores its two child views. onBind fills them, so
     * it relies on the inflate having run first.
     */
    public class BannerHolder implements MZViewHolder {
        public ImageView bannerImage;
        public TextView bannerTitle;

        @Override
        public void onBind(Context context, final int position, Object data) {
            final BannerBean.DataBean.BannerListBean bannerListBean = (BannerBean.DataBean.BannerListBean) data;
            // The image is loaded through the fragment's hostContext, not the context passed to
            // onBind.
            Glide.with(hostContext).load(bannerListBean.getImgUrl()).into(bannerImage);
            bannerTitle.setText(bannerListBean.getTitle());
        }

        @Override
        public View createView(Context context) {

            // Inflated with no parent view; the carousel attaches the returned view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            bannerImage = (ImageView) view.findViewById(R.id.banner_image);
            bannerTitle = (TextView) view.findViewById(R.id.banner_txt);
            return view;
        }
    }
}
