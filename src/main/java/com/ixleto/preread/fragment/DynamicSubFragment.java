/*
 * Shows a paged, pull-to-refresh list of community posts for one community, either the creator's
 * posts or the user's own depending on tabType, and lets the user like, unlike, delete or open
 * each post. requestDynamics sends the page request through DynamicPresenter, and the presenter
 * answers through the DynamicView callbacks. There, showDynamic converts the response into
 * ImageModel rows in the shared dynamics list that DynamicAdapter renders. Like and delete taps
 * record currentPosition before calling the presenter, and onDynamicLiked, onDynamicUnliked and
 * onDynamicDeleted later apply the change to that row. The adapter and refresh layout set up in
 * initData must exist before any response arrives.
 */
package com.ixleto.preread.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.bean.DynamicBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.widget.ImageData;
import com.sunfusheng.widget.NineImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.contract.DynamicView;
import common.params.ParamsUtil;
import app.presenter.DynamicPresenter;
import app.util.TimeAgo;

import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.util.Utils;
import com.sunfusheng.widget.GridLayoutHelper;

import io.reactivex.ObservableTransformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DynamicSubFragment extends LazyFragment implements DynamicView {
    public RecyclerView ryDynamic;
    public SmartRefreshLayout smDynamic;

    /**
     * Page that requestDynamics asks for next. Refresh resets it to 1, load-more increments it
     * before the request, and showDynamic steps it back when a load-more page comes back empty.
     */
    public int pageNumber = 1;
    public DynamicAdapter dynamicAdapter;
    /**
     * Either "创建者" or "我的". It decides which response list showDynamic reads and whether rows show
     * a delete button. It must be non-null before data arrives, since showDynamic and convert call
     * equals on it.
     */
    public String tabType;
    /**
     * Sent as the communityId request parameter; nothing in this class assigns it.
     */
    public String communityId;
    /**
     * Shared row list. The adapter is built over it, showDynamic clears and fills it, and the
     * click handlers and callbacks index into it by adapter position.
     */
    public ArrayList<ImageModel> dynamics = new ArrayList<>();
    public int currentPosition;

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties presenter streams to the fragment, so they end at onDestroy rather than when the
        // view is destroyed.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public BasePresenter createPresenter() {
        return new DynamicPresenter(hostContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_historydynamic;
    }

    @Override
    public void initData() {
        dynamicAdapter = new DynamicAdapter(R.layout.item_dynamic, hostContext, dynamics);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        ryDynamic.setLayoutManager(linearLayoutManager);
        ryDynamic.setAdapter(dynamicAdapter);
        smDynamic.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1. The old rows are cleared only in showDynamic once
                // the response arrives, so they stay visible while loading.
                pageNumber = 1;
                requestDynamics();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is bumped before the request and showDynamic undoes this if the page is
                // empty. For example, an empty page 3 leaves pageNumber at 2, so the next
                // load-more asks for page 3 again.
                pageNumber++;
                requestDynamics();
            }
        });
        dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens the post in H5Activity, passing a fixed page address and the tapped
                    // row's dynamicId as string extras.
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    String url = "https://static.community.example/app/html/communityDetails.html";
                    intent.putExtra("url", url);
                    intent.putExtra("dynamicId", String.valueOf(dynamics.get(position).dynamicId));
                    startActivity(intent);
            }
        });
        // Clicks on the like and delete icons reach this listener because convert registers those
        // two ids with addOnClickListener.
        ryDynamic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the request so onDynamicLiked, onDynamicDeleted and
                // onDynamicUnliked update the same row.
                currentPosition = position;
                switch (view.getId()) {
                    case R.id.iv_community_details_like:
                        // isAppreciate 0 means not yet liked, so a like is sent; 1 sends a cancel;
                        // any other value sends nothing.
                        if (dynamics.get(position).isAppreciate == 0) {
                            HashMap<String, String> params = new HashMap<>();
                            ParamsUtil.putParam("userId", params, "userId");
                            params.put("dynamicId", String.valueOf(dynamics.get(position).dynamicId));
                            ((DynamicPresenter) getPresenter()).likeDynamic(params, true, true);
                        } else if (dynamics.get(position).isAppreciate == 1) {
                            HashMap<String, String> params = new HashMap<>();
                            ParamsUtil.putParam("userId", params, "userId");
                            params.put("dynamicId", String.valueOf(dynamics.get(position).dynamicId));
                            ((DynamicPresenter) getPresenter()).cancelAppreciate(params, true, true);
                        }
                        break;
                    case R.id.iv_community_details_delete:
                        HashMap<String, String> param = new HashMap<>();
                        ParamsUtil.putParam("userId", param, "userId");
                        param.put("dynamicId", String.valueOf(dynamics.get(position).dynamicId));
                        ((DynamicPresenter) getPresenter()).deleteDynamic(param, true, true);
                        break;

                }
            }
        });
    }

    @Override
    public void loadData() {
        requestDynamics();
    }

    public final void requestDynamics() {
        HashMap<String, String> params = new HashMap<>();
        ParamsUtil.putParam("userId", params, "userId");
        params.put("communityId", communityId);
        params.put("pageNumber", String.valueOf(pageNumber));
        // Page size 10 matches the check at the end of showDynamic, where fewer than 10 items
        // marks the list as fully loaded.
        params.put("pageSize", "10");
        ((DynamicPresenter) getPresenter()).fetchDynamics(params, true, true);
    }

    @Override
    public void showDynamic(DynamicBean bean) {
        // The refresh layout's state tells which gesture this response answers. In any other
        // state, rows are appended without finishing a gesture.
        switch (smDynamic.getState()) {
            case Refreshing:
                smDynamic.finishRefresh();
                // Clearing here rather than in onRefresh keeps the old rows on screen until new
                // ones exist.
                dynamics.clear();
                break;
            case Loading:
                smDynamic.finishLoadMore();
                // An empty load-more page undoes the increment from onLoadMore, so the next pull
                // retries the same page number.
                if (tabType.equals("创建者") && pageNumber != 1 && (bean.getData().getVipDynamicList() == null || bean.getData().getVipDynamicList().size() == 0)) {
                    pageNumber--;
                }
                if (tabType.equals("我的") && pageNumber != 1 && (bean.getData().getMyDynamicList() == null || bean.getData().getMyDynamicList().size() == 0)) {
                    pageNumber--;
                }
                break;
        }
        // An empty first page shows the empty view and stops further load-more.
        if (tabType.equals("创建者") && pageNumber == 1 && (bean.getData().getVipDynamicList() == null || bean.getData().getVipDynamicList().size() == 0)) {
            dynamicAdapter.setEmptyView(R.layout.emptyview, ryDynamic);
            smDynamic.finishLoadMoreWithNoMoreData();
        }
        if (tabType.equals("我的") && pageNumber == 1 && (bean.getData().getMyDynamicList() == null || bean.getData().getMyDynamicList().size() == 0)) {
            dynamicAdapter.setEmptyView(R.layout.emptyview, ryDynamic);
            smDynamic.finishLoadMoreWithNoMoreData();
        }
        if (tabType.equals("创建者") && bean.getData().getVipDynamicList() != null && bean.getData().getVipDynamicList().size() > 0) {
            for (int j = 0; j < bean.getData().getVipDynamicList().size(); j++) {
                List<ImageData> images = new ArrayList<>();
                if (bean.getData().getVipDynamicList().get(j).getPictures() != null) {
                    for (int i = 0; i < bean.getData().getVipDynamicList().get(j).getPictures().size(); i++) {
                        ImageData imageData = new ImageData(bean.getData().getVipDynamicList().get(j).getPictures().get(i));
                        // A single picture gets fixed realWidth 295 and realHeight 205, which
                        // convert's count == 1 branch uses to size the lone image. Posts with
                        // several pictures keep whatever ImageData holds.
                        if (bean.getData().getVipDynamicList().get(j).getPictures().size() == 1) {
                            imageData.realHeight=205;
                            imageData.realWidth=295;
                        }
                        images.add(imageData);
                    }
                }
                // Flattens one response item into an ImageModel, passing fields in the
                // constructor's order.
                ImageModel imageModel = new ImageModel(images, bean.getData().getVipDynamicList().get(j).getUserId(), bean.getData().getVipDynamicList().get(j).getDynamicId(), bean.getData().getVipDynamicList().get(j).getVoteId(), bean.getData().getVipDynamicList().get(j).getPower(), bean.getData().getVipDynamicList().get(j).getAppreciateCount(), bean.getData().getVipDynamicList().get(j).getIsTop(), bean.getData().getVipDynamicList().get(j).getIsAppreciate(),
                        bean.getData().getVipDynamicList().get(j).getNickName(), bean.getData().getVipDynamicList().get(j).getUserUrl(), bean.getData().getVipDynamicList().get(j).getTitle(), bean.getData().getVipDynamicList().get(j).getContent(), bean.getData().getVipDynamicList().get(j).getVoteTitle(), bean.getData().getVipDynamicList().get(j).getCreateTime());
                dynamics.add(imageModel);
            }
        }
        // Same conversion as above, reading the own-posts list for the "我的" tab.
        if (tabType.equals("我的") && bean.getData().getMyDynamicList() != null && bean.getData().getMyDynamicList().size() > 0) {
            for (int j = 0; j < bean.getData().getMyDynamicList().size(); j++) {
                List<ImageData> images = new ArrayList<>();
                if (bean.getData().getMyDynamicList().get(j).getPictures() != null) {
                    for (int i = 0; i < bean.getData().getMyDynamicList().get(j).getPictures().size(); i++) {
                        ImageData imageData = new ImageData(bean.getData().getMyDynamicList().get(j).getPictures().get(i));
                        if (bean.getData().getMyDynamicList().get(j).getPictures().size() == 1) {
                            imageData.realHeight=205;
                            imageData.realWidth=295;
                        }
                        images.add(imageData);
                    }
                }
                ImageModel imageModel = new ImageModel(images, bean.getData().getMyDynamicList().get(j).getUserId(), bean.getData().getMyDynamicList().get(j).getDynamicId(), bean.getData().getMyDynamicList().get(j).getVoteId(), bean.getData().getMyDynamicList().get(j).getPower(), bean.getData().getMyDynamicList().get(j).getAppreciateCount(), bean.getData().getMyDynamicList().get(j).getIsTop(), bean.getData().getMyDynamicList().get(j).getIsAppreciate(),
                        bean.getData().getMyDynamicList().get(j).getNickName(), bean.getData().getMyDynamicList().get(j).getUserUrl(), bean.getData().getMyDynamicList().get(j).getTitle(), bean.getData().getMyDynamicList().get(j).getContent(), bean.getData().getMyDynamicList().get(j).getVoteTitle(), bean.getData().getMyDynamicList().get(j).getCreateTime());
                dynamics.add(imageModel);
            }
        }
        // A full redraw is used because a refresh may have replaced every row.
        dynamicAdapter.notifyDataSetChanged();
        // A page with fewer than 10 items, the pageSize sent by requestDynamics, is treated as the
        // last one, so load-more is turned off. For example, 7 items on page 2 ends paging.
        if (tabType.equals("创建者") && bean.getData().getVipDynamicList().size() >= 0 && bean.getData().getVipDynamicList().size() < 10) {
            smDynamic.finishLoadMoreWithNoMoreData();
        }
        if (tabType.equals("我的") && bean.getData().getMyDynamicList().size() >= 0 && bean.getData().getMyDynamicList().size() < 10) {
            smDynamic.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onDynamicLiked(SimpleBean bean) {
        // 点赞成功更新列表
        dynamics.get(currentPosition).isAppreciate = 1;
        // Updates the cached row in place and redraws only that item, so the shown count rises by
        // one without a refetch. This relies on currentPosition still pointing at the liked row.
        dynamics.get(currentPosition).appreciateCount += 1;
        dynamicAdapter.notifyItemChanged(currentPosition);
    }

    @Override
    public void onDynamicDeleted(SimpleBean bean) {
        // Removes the row at the position recorded when delete was tapped, using the adapter's own
        // remove.
        dynamicAdapter.remove(currentPosition);
    }

    @Override
    public void onDynamicUnliked(SimpleBean bean) {
        // Mirror of onDynamicLiked: marks the row unliked and lowers its count by one.
        dynamics.get(currentPosition).isAppreciate = 0;
        dynamics.get(currentPosition).appreciateCount -= 1;
        dynamicAdapter.notifyItemChanged(currentPosition);
    }

    /**
     * One displayed post: the prepared images plus the response fields that convert binds. The
     * like callbacks change isAppreciate and appreciateCount in place.
     */
    public class ImageModel implements Serializable {

        public List<ImageData> images;
        public long userId;
        public long dynamicId;
        public long voteId;
        public int power;
        public int appreciateCount;
        public int isTop;
        public int isAppreciate;
        public String nickName;
        public String userUrl;
        public String title;
        public String content;
        public String voteTitle;
        public String createTime;

        public ImageModel(List<ImageData> images, long userId, long dynamicId, long voteId, int power, int appreciateCount, int isTop, int isAppreciate, String nickName, String userUrl, String title, String content, String voteTitle, String createTime) {
            this.images = images;
            this.userId = userId;
            this.dynamicId = dynamicId;
            this.voteId = voteId;
            this.power = power;
            this.appreciateCount = appreciateCount;
            this.isTop = isTop;
            this.isAppreciate = isAppreciate;
            this.nickName = nickName;
            this.userUrl = userUrl;
            this.title = title;
            this.content = content;
            this.voteTitle = voteTitle;
            this.createTime = createTime;
        }
    }

    /**
     * Binds ImageModel rows to item_dynamic and sizes the picture grid from screen-based limits
     * computed once in the constructor.
     */
    public class DynamicAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {

        public int spacing;
        public int maxImageWidth;//图片最大宽度
        public int maxImageHeight;//图片最大高度
        public int minImageWidth;//图片最小宽度
        public int minImageHeight;//图片最小高度
        public int cellWidth;
        public int cellHeight;

        public DynamicAdapter(int layoutResId, Context context, @Nullable List<ImageModel> data) {
            super(layoutResId, data);

            spacing = Utils.dp2px(context, 3F);
            // Worked example: on a 1080 px wide screen at density 3, 16 dp is 48 px, so
            // maxImageWidth = (1080 - 96) * 3 / 4 = 738. Spacing is then 9 px, so each cell is
            // (738 - 27) / 3 = 237 px square.
            maxImageWidth = (Utils.getWindowWidth(context) - Utils.dp2px(context, 16F) * 2) * 3 / 4;//动态列表内容区宽度的3/4
            maxImageHeight = maxImageWidth;
            // Three cells and three gaps fit inside maxImageWidth. The cell size also becomes the
            // minimum size for a single image.
            cellWidth = cellHeight = (maxImageWidth - spacing * 3) / 3;
            minImageWidth = minImageHeight = cellWidth;
        }

        @Override
        public void convert(BaseViewHolder helper, ImageModel s) {
            // setGone with true shows a view and with false hides it, so the top badge appears
            // only when isTop is nonzero.
            if (s.isTop == 0) {
                helper.setGone(R.id.tv_community_details_top, false);
            } else {
                helper.setGone(R.id.tv_community_details_top, true);
            }

            // The vote line shows only when the post has a vote title.
            if (TextUtils.isEmpty(s.voteTitle)) {
                helper.setGone(R.id.tv_community_details_vote, false);
            } else {
                helper.setGone(R.id.tv_community_details_vote, true);
            }

            // isAppreciate 0 gets the unliked icon and a grey count; any other value gets the
            // liked icon and a blue count.
            if (s.isAppreciate == 0) {
                helper.setImageDrawable(R.id.iv_community_details_like, ContextCompat.getDrawable(mContext, R.drawable.icon_community_awsome));
                helper.setTextColor(R.id.tv_community_details_awsomecount, Color.parseColor("#7F8085"));
            } else {
                helper.setImageDrawable(R.id.iv_community_details_like, ContextCompat.getDrawable(mContext, R.drawable.icon_community_awsomed));
                helper.setTextColor(R.id.tv_community_details_awsomecount, Color.parseColor("#2249ED"));
            }

            // The avatar is loaded with a circular crop.
            GlideApp.with(mContext)
                    .load(s.userUrl)
                    .apply(new RequestOptions().circleCrop())
                    .into((ImageView) helper.getView(R.id.iv_community_headimg));
            // The vote text is HTML with two coloured font spans: the vote title, then a fixed
            // prompt.
            helper.setText(R.id.tv_community_details_name, s.nickName)
                    .setText(R.id.tv_community_details_title, s.title)
                    .setText(R.id.tv_community_details_content, s.content)
                    .setText(R.id.tv_community_details_awsomecount, String.valueOf(s.appreciateCount))
                    .setText(R.id.tv_community_details_date, TimeAgo.formatTimeAgo(s.createTime))
                    .setText(R.id.tv_community_details_vote, Html.fromHtml(new StringBuilder("<font color=\"#244AED\">").append(s.voteTitle).append("</font>　<font color=\"#4E4F54\">去投票 ></font>").toString()));
            NineImageView nineImageView = ((NineImageView) helper.getView(R.id.ni_community_details_img)).loadGif(false)
                    .enableRoundCorner(true)
                    .setRoundCornerRadius(0);

            List<ImageData> images = s.images;
            int count = Utils.getSize(images);
            GridLayoutHelper imageLayoutInfo = null;

            // A lone image keeps its aspect ratio within the min/max bounds. With the 295x205 size
            // set in showDynamic and the example limits 237 and 738, the width is larger, so
            // finalWidth = max(237, min(295, 738)) = 295 and the ratio is about 1.44. finalHeight
            // = max(237, 205) = 237. Without a positive width and height, the image falls back to
            // one cell.
            if (count == 1) {
                float width = images.get(0).realWidth;
                float height = images.get(0).realHeight;
                float ratio = 0;
                int finalWidth = cellWidth;
                int finalHeight = cellHeight;
                if (width > 0 && height > 0) {
                    ratio = (1F * width / height);
                    if (width > height) {
                        // 宽图
                        finalWidth = Math.max(minImageWidth, Math.min((int) width, maxImageWidth));
                        finalHeight = Math.max(minImageHeight, (int) (finalWidth / ratio));
                    } else {
                        // 长图
                        finalHeight = Math.max(minImageHeight, Math.min((int) height, maxImageHeight));
                        finalWidth = Math.max(minImageWidth, (int) (finalHeight * ratio));
                    }
                }

                imageLayoutInfo = new GridLayoutHelper(count, finalWidth, finalHeight, spacing);
            } else if (count > 3) {
                // More than three images use a near-square grid: ceil(sqrt(count)) capped at 3.
                // For example, 4 images give 2, and 5 to 9 images give 3.
                int line = (int) Math.ceil(Math.sqrt(count));
                line = line > 3 ? 3 : line;
                imageLayoutInfo = new GridLayoutHelper(line, cellWidth, cellHeight, spacing);
            } else {
                // Here count is at most 3, so it is passed unchanged as the first GridLayoutHelper
                // argument.
                imageLayoutInfo = new GridLayoutHelper(count > 3 ? 3 : count, cellWidth, cellHeight, spacing);
            }
            nineImageView.setData(images, imageLayoutInfo);

            // "创建者"不展示删除按钮
            if (tabType.equals("创建者")) {
                helper.setGone(R.id.iv_community_details_delete, false);
            }
            // "我的"展示删除按钮
            if (tabType.equals("我的")) {
                helper.setGone(R.id.iv_community_details_delete, true);
            }
            // Registers the two icons for child clicks, which the OnItemChildClickListener in
            // initData handles by view id.
            helper.addOnClickListener(R.id.iv_community_details_like, R.id.iv_community_details_delete);
        }
    }
}
