/*
 * Shows one community's details page: header info, notice, member avatars and a paged list of
 * posts, plus a bottom menu dialog whose actions depend on the user's role. initData builds the
 * adapter and dialog and makes the first request. initEvents wires refresh, paging, menu and like
 * handlers, each of which sends a parameter map to the presenter. The presenter answers through
 * the view callbacks below, which update the shared fields power, joinStatus and pageNumber and
 * the post list that the adapter draws. The menu stays unclickable until the first details
 * response has set power and joinStatus, because the dialog actions branch on them.
 */
package com.ixleto.preread.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.CommunityDetailsBean;
import com.ixleto.preread.bean.SimpleBean;
import app.contract.CommunityDetailsPresenter;
import app.contract.CommunityDetailsView;
import app.presenter.CommunityPresenter;
import app.util.NavRequest;
import app.util.TimeAgo;
import app.ui.dialog.CircleCropTransformation;
import app.ui.dialog.CommunityMenuDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.util.Utils;
import com.sunfusheng.widget.GridLayoutHelper;
import com.sunfusheng.widget.ImageData;
import com.sunfusheng.widget.NineImageView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view half of the presenter pair. createPresenter hands the presenter this activity,
 * and the presenter calls back into showCommunityDetails and the on* methods when each request
 * finishes.
 */
public class CommunityDetailsActivity extends BaseActivity<CommunityDetailsView, CommunityDetailsPresenter> implements CommunityDetailsView {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_menu)
    public ImageView ivMenu;
    @BindView(R.id.iv_community_details_bg)
    public ImageView ivCommunitydetailsBg;
    @BindView(R.id.iv_community_details_headimg)
    public ImageView ivCommunitydetailsHeadimg;
    @BindView(R.id.tv_community_name)
    public TextView tvCommunityName;
    @BindView(R.id.tv_community_number)
    public TextView tvCommunityNumber;
    @BindView(R.id.et_community_details_notice)
    public EditText etCommunityDetailsNotice;
    @BindView(R.id.rv_place)
    public View rvPlace;
    @BindView(R.id.iv_community_firstmemberheadimg)
    public ImageView ivCommunityFirstmemberheadimg;
    @BindView(R.id.iv_community_secondmemberheadimg)
    public ImageView ivCommunitySecondmemberheadimg;
    @BindView(R.id.rv_communityinfo)
    public RelativeLayout rvComunityInfo;
    @BindView(R.id.tv_community_applyjoin)
    public TextView tvCommunityApplyjoin;
    @BindView(R.id.tv_community_edit)
    public TextView tvCommunityEdit;
    @BindView(R.id.ry_community_dynamic)
    public RecyclerView ryCommunityDynamic;
    @BindView(R.id.sm_community_details)
    public SmartRefreshLayout smCommunityDetails;
    @BindView(R.id.iv_community_details_releasedynamic)
    public ImageView ivCommunitydetailsReleaseDynamic;
    /**
     * Rows shown by the adapter. The code edits this list in place and then calls the adapter's
     * notify methods instead of giving the adapter a new list. A refresh response clears it first,
     * and every response appends its posts.
     */
    public List<ImageModel> imageModels = new ArrayList<>();
    /**
     * Page to request next. It starts at 1, is reset to 1 on refresh and is raised on load more.
     * It is lowered again when a load-more page comes back empty, so the next load more asks for
     * the same page again.
     */
    public int pageNumber = 1;
    public CommunityDetailAdapter adapter;
    public CommunityMenuDialog dialog;
    /**
     * power and joinStatus are copied from each details response and drive the menu, the join
     * button and the access checks. position records the row whose like icon was tapped last, so
     * the like and unlike callbacks know which row to update.
     */
    public int joinStatus, power, position;

    @Override
    public void initData() {
        //连接适配器
        adapter = new CommunityDetailAdapter(R.layout.item_community_details, CommunityDetailsActivity.this, imageModels);
        //页面布局器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //页面布局器设置垂直布局
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置页面布局
        ryCommunityDynamic.setLayoutManager(linearLayoutManager);
        //设置适配器
        ryCommunityDynamic.setAdapter(adapter);
        //初始化的时候设为不可点击，请求回之后设为可点击
        ivMenu.setClickable(false);
        //实例化弹窗
        dialog = new CommunityMenuDialog(this);
        // A tap on a post row opens the web page activity with the dynamicId of that row. The
        // tapped position indexes straight into imageModels.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //打开某条动态的详情
                Intent intent = new Intent(CommunityDetailsActivity.this, H5Activity.class);
                // Fixed page address handed to H5Activity as "url", together with the post id on
                // the next line.
                intent.putExtra("url", "https://static.community.example/app/html/communityDetails.html");
                intent.putExtra("dynamicId", String.valueOf(imageModels.get(position).dynamicId));
                startActivity(intent);
            }
        });
        ((TextView) dialog.findViewById(R.id.txt_second)).setText("置顶");
        // First request; pageNumber is still 1 here. The refresh layout is in neither the refresh
        // nor the load-more state, so showCommunityDetails only appends.
        loadDynamicList();
    }

    @Override
    public void initEvents() {
        //初始化事件
        smCommunityDetails.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull to refresh always restarts at page 1. showCommunityDetails then clears
                // the old rows, because the layout is in its refresh state when the response
                // arrives.
                pageNumber = 1;
                loadDynamicList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request. If the page turns out empty, showCommunityDetails
                // lowers it again.
                pageNumber++;
                loadDynamicList();
            }
        });

        //获取到了rootview cancel的点击事件
        dialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog object alive for reuse. Only onDestroy dismisses it and
                // drops the reference.
                dialog.hide();
            }
        });

        //获取到了rootview 的点击事件
        dialog.findViewById(R.id.txt_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Role from the last details response. Only 0 and 1 are handled. Any other value
                // makes this item do nothing, and within case 0 a joinStatus other than 0 or 1
                // also does nothing. The dialog is not hidden here; the result callbacks update
                // its label instead.
                switch (power) {
                    case 0://普通用户
                        if (joinStatus == 0) {
                            //申请加入
                            HashMap<String, String> params = new HashMap<>();
                            params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
                            params.put("communityId", getIntent().getStringExtra("communityId"));
                            getPresenter().requestApplyJoin(params, true, true);
                        } else if (joinStatus == 1) {
                            //退出社区
                            HashMap<String, String> params = new HashMap<>();
                            params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));

                            params.put("communityId", getIntent().getStringExtra("communityId"));

                            getPresenter().requestSignOutCommunity(params, true, true);
                        }

                        break;
                    case 1://群主
                        //解散社区
                        HashMap<String, String> params = new HashMap<>();
                        params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));

                        params.put("communityId", getIntent().getStringExtra("communityId"));

                        // Asks to dissolve the community. On success onCommunityDissolved
                        // broadcasts a reload and closes this screen.
                        getPresenter().requestCancelCommunity(params, true, true);
                        break;
                }
            }
        });
        //获取到了rootview 的点击事件
        dialog.findViewById(R.id.txt_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //置顶
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));

                params.put("communityId", getIntent().getStringExtra("communityId"));

                // The pin item sends the same user and community ids for every role.
                // onCommunityPinned then hides the dialog.
                getPresenter().requestCommunityToTop(params, true, true);
            }
        });

        //点赞
        ryCommunityDynamic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the like icon reaches this listener, because convert registers that single
                // child id. Other child views inside a row never arrive here.
                switch (view.getId()) {
                    case R.id.iv_community_details_like:
                        // Stored before the request is sent, because the success callbacks receive
                        // only a SimpleBean and read the row index from this field.
                        CommunityDetailsActivity.this.position = position;
                        // The like state of the row decides which request goes out. 0 sends a like
                        // and 1 sends an unlike. Any other value sends nothing.
                        if (imageModels.get(position).isAppreciate == 0) {
                            //点击点赞
                            HashMap<String, String> params = new HashMap<>();
                            params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));

                            params.put("dynamicId", String.valueOf(imageModels.get(position).dynamicId));

                            getPresenter().requestUserAppreciate(params, true, true);
                        } else if (imageModels.get(position).isAppreciate == 1) {
                            //点击取消点赞
                            HashMap<String, String> params = new HashMap<>();
                            params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));

                            params.put("dynamicId", String.valueOf(imageModels.get(position).dynamicId));

                            getPresenter().requestCancelAppreciate(params, true, true);
                        }
                        break;
                }
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_community_details;
    }

    @Override
    public CommunityDetailsPresenter createPresenter() {
        // The concrete presenter receives this activity, and the activity is also returned as the
        // view by createView.
        return new CommunityPresenter(this);
    }

    @Override
    public CommunityDetailsView createView() {
        return this;
    }

    @OnClick({R.id.iv_back, R.id.iv_menu, R.id.tv_community_name, R.id.rv_community_member, R.id.tv_community_applyjoin, R.id.tv_community_edit, R.id.iv_community_details_releasedynamic})
    public void onViewClicked(View view) {
        // Every entry except back, menu and edit checks the stored login flag first and shows a
        // toast when the user is not logged in. The member, join and posting entries then also
        // depend on joinStatus from the last details response.
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.iv_menu: //菜单
                // The dialog reference is null only after onDestroy. Until details arrive, the
                // menu icon is not clickable at all, which is set in initData.
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.tv_community_name: //点击
                if (SPStaticUtils.getBoolean("isLogin")) {  //判断登录状态
                    // A logged-in user who has not joined gets no feedback here, unlike the member
                    // and posting branches, which show a toast.
                    if (joinStatus == 1) {
                        //打开动态列表
                        Intent intent = new Intent(CommunityDetailsActivity.this, DynamicActivity.class);
                        intent.putExtra("power", power);
                        intent.putExtra("communityId", getIntent().getStringExtra("communityId"));
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.showShort("请先登录");
                }
                break;
            case R.id.rv_community_member: //群成员
                //跳转到圈子成员界面
                if (SPStaticUtils.getBoolean("isLogin")) {  //判断登录状态
                    if (joinStatus == 1) {
                        Intent intent = new Intent(CommunityDetailsActivity.this, MemberActivity.class);
                        intent.putExtra("communityId", getIntent().getStringExtra("communityId"));
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("加入社区才能访问成员列表哦");
                    }
                } else {
                    ToastUtils.showShort("请先登录");
                }
                break;
            case R.id.tv_community_applyjoin:
                // Same join or leave choice as the first menu item for ordinary users. Here it
                // runs for any role, since only joinStatus is checked.
                if (SPStaticUtils.getBoolean("isLogin")) {
                    //根据joinStatus来做是否能申请加入
                    if (joinStatus == 0) {
                        HashMap<String, String> params = new HashMap<>();

                        params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));

                        params.put("communityId", getIntent().getStringExtra("communityId"));

                        getPresenter().requestApplyJoin(params, true, true);
                    } else if (joinStatus == 1) {
                        //退出社区
                        HashMap<String, String> params = new HashMap<>();

                        params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));

                        params.put("communityId", getIntent().getStringExtra("communityId"));

                        getPresenter().requestSignOutCommunity(params, true, true);
                    }
                } else {
                    ToastUtils.showShort("请先登录");
                }
                break;
            case R.id.tv_community_edit:
                // The button's own label serves as its state. "编辑" unlocks the notice field and
                // switches the label. "完成" sends the edited text, and onNoticeUpdated locks the
                // field and switches the label back. Any other label does nothing.
                switch (tvCommunityEdit.getText().toString()){
                    case "完成":
                        HashMap<String, String> params = new HashMap<>();

                        params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));

                        params.put("communityId", getIntent().getStringExtra("communityId"));

                        // Sends the current field text as is, and an empty field sends an empty
                        // notice.
                        params.put("notice", etCommunityDetailsNotice.getText().toString());

                        getPresenter().requestUpdateNotice(params, true, true);
                        break;
                    case "编辑":
                        etCommunityDetailsNotice.setEnabled(true);
                        tvCommunityEdit.setText("完成");
                        break;
                }
                break;
            case R.id.iv_community_details_releasedynamic:
                if (SPStaticUtils.getBoolean("isLogin")) {  //判断登录状态
                    if (joinStatus == 1) {
                        //打开发帖界面
                        Intent intent = new Intent(CommunityDetailsActivity.this, H5Activity.class);
                        // Opens the posting page with the community id. Only joined, logged-in
                        // users get here.
                        intent.putExtra("url", "https://static.community.example/app/html/communityRelease.html");
                        intent.putExtra("communityId",getIntent().getStringExtra("communityId"));
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("加入该社区，才能发帖哦");
                    }
                } else {
                    ToastUtils.showShort("请先登录");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            // Dismissing before dropping the reference closes the dialog window along with the
            // activity. The null value then makes the menu click a no-op.
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // RxLifecycle transformer that ends any stream it is applied to when the activity reaches
        // DESTROY, so results that arrive late are not delivered to a closed screen.
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    //加载数据
    public final void loadDynamicList() {
        // Each request carries the page, a fixed page size of 10 and the community id. userId is
        // included only when logged in, so the server answers anonymously otherwise. The size 10
        // must match the threshold in showCommunityDetails that detects the last page.
        HashMap<String, String> params = new HashMap<>();
        if (SPStaticUtils.getBoolean("isLogin")) {
            params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
        }
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "10");
        params.put("communityId", getIntent().getStringExtra("communityId"));
        getPresenter().requestCommunityDetails(params, true, true);
    }

    @Override
    public void showCommunityDetails(CommunityDetailsBean data) {
        //数据返回后菜单可以点击
        ivMenu.setClickable(true);
        //权限
        power = data.getData().getCommunityDetail().getPower();
        //0未加入
        joinStatus = data.getData().getCommunityDetail().getJoinStatus();

        // Sets the first menu label to match what its click handler will do for the same power and
        // joinStatus. Any other power leaves the label from the dialog's layout.
        switch (power) {
            case 0://普通用户
                if (data.getData().getCommunityDetail().getJoinStatus() == 0) {
                    ((TextView) dialog.findViewById(R.id.txt_first)).setText("申请加入");
                } else {
                    ((TextView) dialog.findViewById(R.id.txt_first)).setText("退出社区");
                }
                break;
            case 1://群主

                ((TextView) dialog.findViewById(R.id.txt_first)).setText("解散社区");
                break;
        }

        //本次返回的动态
        List<CommunityDetailsBean.DataBean.DynamicListBean> dynamicList = data.getData().getDynamicList();
        //根据刷新控件的状态序号 进行对应的操作
        switch (smCommunityDetails.getState().ordinal()) {
            case 12:
                // 加载更多
                smCommunityDetails.finishLoadMore();
                // 没有新数据时回退页码
                if (dynamicList != null && dynamicList.size() == 0) {
                    pageNumber--;
                }
                break;
            case 11:
                // 刷新
                smCommunityDetails.finishRefresh();
                //清理cell集合
                imageModels.clear();
                break;
        }

        GlideApp.with(this)
                .load(data.getData().getCommunityDetail().getBackgroundImg())
                .apply(new RequestOptions().centerCrop())
                .into(ivCommunitydetailsBg);

        // The community image gets the custom circular transformation with the white colour
        // resource. The background above is only centre-cropped.
        GlideApp.with(this)
                .load(data.getData().getCommunityDetail().getCommunityImg())
                .apply(new RequestOptions()
                        .transform(new CircleCropTransformation(4.0F, this.getResources().getColor(R.color.white))))
                .into(ivCommunitydetailsHeadimg);

        tvCommunityName.setText(data.getData().getCommunityDetail().getCommunityName());

        // Appends the fixed member suffix to the user count from the response.
        tvCommunityNumber.setText(String.valueOf(data.getData().getCommunityDetail().getUserCount()) + "个成员");

        etCommunityDetailsNotice.setText(data.getData().getCommunityDetail().getNotice());

        // Only the first two member avatars are loaded. Extra entries are skipped. With one or
        // zero entries the remaining avatar views keep whatever they showed before.
        for (int i = 0; i < data.getData().getCommunityDetail().getUserImgs().size(); i++) {
            if (i == 0) {
                GlideApp.with(this)
                        .load(data.getData().getCommunityDetail().getUserImgs().get(0))
                        .apply(new RequestOptions()
                                .circleCrop())
                        .into(ivCommunityFirstmemberheadimg);
            }
            if (i == 1) {
                GlideApp.with(this)
                        .load(data.getData().getCommunityDetail().getUserImgs().get(1))
                        .apply(new RequestOptions()
                                .circleCrop())
                        .into(ivCommunitySecondmemberheadimg);
            }
        }


        // Logged-in ordinary users see the join button styled by joinStatus, while other roles see
        // the edit button instead. Logged-out users always see the apply style. In every case the
        // notice field is locked again, so a response that arrives mid-edit discards the unlock.
        if (SPStaticUtils.getBoolean("isLogin")) {
            if (data.getData().getCommunityDetail().getPower() == 0) {
                tvCommunityApplyjoin.setVisibility(View.VISIBLE);
                tvCommunityEdit.setVisibility(View.GONE);
                etCommunityDetailsNotice.setEnabled(false);

                if (data.getData().getCommunityDetail().getJoinStatus() == 0) {
                    tvCommunityApplyjoin.setTextColor(Color.parseColor("#244AED"));
                    tvCommunityApplyjoin.setText("申请加入");
                    tvCommunityApplyjoin.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_applyjoin));
                } else {
                    tvCommunityApplyjoin.setTextColor(Color.parseColor("#9FA1A8"));
                    tvCommunityApplyjoin.setText("已加入");
                    tvCommunityApplyjoin.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_joined));
                }
            } else {
                tvCommunityApplyjoin.setVisibility(View.GONE);
                tvCommunityEdit.setVisibility(View.VISIBLE);
                etCommunityDetailsNotice.setEnabled(false);
            }
        } else {
            tvCommunityApplyjoin.setVisibility(View.VISIBLE);
            tvCommunityApplyjoin.setText("申请加入");
            tvCommunityApplyjoin.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_applyjoin));
            tvCommunityEdit.setVisibility(View.GONE);
            etCommunityDetailsNotice.setEnabled(false);
        }

        //动态
        if (data.getData().getDynamicList() != null) {
            for (int i = 0; i < data.getData().getDynamicList().size(); i++) {
                // Each post gets its own picture list. A post without pictures keeps an empty
                // list, which convert sees as size 0.
                List<ImageData> imageDataList = new ArrayList<>();
                //判断这个数据是有图的还是无图的
                if (data.getData().getDynamicList().get(i).getPictures() != null) {
                    //有图片，那么就要添加进去
                    for (int j = 0; j < data.getData().getDynamicList().get(i).getPictures().size(); j++) {
                        ImageData imageData = new ImageData(data.getData().getDynamicList().get(i).getPictures().get(j));
                        // A post with exactly one picture gets a fixed real size, so convert
                        // always takes its aspect-ratio branch for it. Pictures in larger posts
                        // keep whatever size ImageData gives them, because convert only reads the
                        // size when there is one picture.
                        if (data.getData().getDynamicList().get(i).getPictures().size() == 1) {
                            imageData.realWidth = 295;
                            imageData.realHeight = 205;
                        }
                        imageDataList.add(imageData);
                    }
                }

                // Copies each server post into a row model. Field order must match the ImageModel
                // constructor, which has several adjacent long and int parameters that the
                // compiler would not tell apart.
                imageModels.add(new ImageModel(imageDataList,
                        data.getData().getDynamicList().get(i).getUserId(),
                        data.getData().getDynamicList().get(i).getDynamicId(),
                        data.getData().getDynamicList().get(i).getVoteId(),
                        data.getData().getDynamicList().get(i).getPower(),
                        data.getData().getDynamicList().get(i).getAppreciateCount(),
                        data.getData().getDynamicList().get(i).getIsTop(),
                        data.getData().getDynamicList().get(i).getIsAppreciate(),
                        data.getData().getDynamicList().get(i).getNickName(),
                        data.getData().getDynamicList().get(i).getUserUrl(),
                        data.getData().getDynamicList().get(i).getTitle(),
                        data.getData().getDynamicList().get(i).getContent(),
                        data.getData().getDynamicList().get(i).getVoteTitle(),
                        data.getData().getDynamicList().get(i).getCreateTime()));
            }
        }

        // An empty first page shows the empty view; a missing list counts as empty, as in the
        // loop above.
        if (pageNumber == 1 && (dynamicList == null || dynamicList.size() == 0)) {
            //显示空
            adapter.setEmptyView(R.layout.emptyview, ryCommunityDynamic);
            // An empty first page also ends paging, so the load-more footer does not keep asking.
            smCommunityDetails.finishLoadMoreWithNoMoreData();
        }

        //这次请求回来的不足一页
        if (dynamicList == null || dynamicList.size() < 10 && dynamicList.size() >= 0) {
            // Ends paging when the list is missing or holds fewer than the 10 posts requested. For
            // example, 7 posts mean this was the last page.
            smCommunityDetails.finishLoadMoreWithNoMoreData();
        }

        // A full redraw is used because a refresh may have cleared rows and the header state may
        // have changed.
        adapter.notifyDataSetChanged();

    }

    //退出圈子
    @Override
    public void onCommunityLeft(SimpleBean data) {
        ToastUtils.showShort("退出成功");
        // Resetting joinStatus makes the join button, the menu item and the access checks all
        // behave as for a non-member without waiting for a reload. The NavRequest below asks other
        // EventBus subscribers to reload their community data.
        joinStatus = 0;
        tvCommunityApplyjoin.setText("申请加入");
        ((TextView) dialog.findViewById(R.id.txt_first)).setText("申请加入");
        //UI
        tvCommunityApplyjoin.setTextColor(Color.parseColor("#6B87FF"));
        tvCommunityApplyjoin.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_applyjoin));
        //通知重新加载社区
        EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
    }

    //解散社区
    @Override
    public void onCommunityDissolved(SimpleBean data) {
        //通知重新加载社区
        EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
        // Posts the reload first and then closes this screen, since the dissolved community can no
        // longer be shown.
        finish();
        ToastUtils.showShort("解散成功");
    }

    //修改公告
    @Override
    public void onNoticeUpdated(SimpleBean data) {
        ToastUtils.showShort("修改成功");
        // Locks the notice and restores the label, so the next tap on the edit button starts a new
        // edit.
        etCommunityDetailsNotice.setEnabled(false);
        tvCommunityEdit.setText("编辑");
    }

    //置顶
    @Override
    public void onCommunityPinned(SimpleBean data) {
        ToastUtils.showShort("置顶成功");
        dialog.hide();
        //通知重新加载社区
        EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
    }


    @Override
    public void onPostLiked(SimpleBean data) {
        // Updates only the row stored in position and adjusts the count by one locally instead of
        // reloading the page. notifyItemChanged then redraws just that row.
        imageModels.get(position).isAppreciate = 1;
        imageModels.get(position).appreciateCount += 1;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onPostUnliked(SimpleBean data) {
        imageModels.get(position).isAppreciate = 0;
        // Mirrors onPostLiked: clears the flag and lowers the stored count by one for the same
        // row.
        imageModels.get(position).appreciateCount -= 1;
        adapter.notifyItemChanged(position);
    }

    //申请加入圈子
    @Override
    public void onJoinApplied(SimpleBean data) {
        // Only shows a toast. joinStatus stays as it was, because joining still needs the owner's
        // approval.
        ToastUtils.showShort("请耐心等待群主审核");
    }

    /**
     * Draws one post per row: pin tag, vote line, like state, author avatar, texts and a picture
     * grid. The grid sizes are computed once, from the window width at construction.
     */
    public class CommunityDetailAdapter extends BaseQuickAdapter<ImageModel, BaseViewHolder> {
        public int cellWidth;

        public int cellHeight;

        public int maxHeight;

        public int contentWidth;

        public int minHeight;

        public int minWidth;

        public int spacing;

        public CommunityDetailAdapter(int layoutResId, Context context, @Nullable List<ImageModel> data) {
            super(layoutResId, data);
            //9宫格
            spacing = Utils.dp2px(context, 3.0F);
            // Worked example: a 1080 px window at density 3 gives 16 dp = 48 px and 3 dp = 9 px.
            // That makes the content width (1080 - 96) * 3 / 4 = 738 px and each cell (738 - 27) /
            // 3 = 237 px. That 237 is also the minimum width and height of a single picture.
            contentWidth = (Utils.getWindowWidth(context) - Utils.dp2px(context, 16.0F) * 2) * 3 / 4;
            maxHeight = contentWidth;
            cellWidth = (contentWidth - spacing * 3) / 3;
            cellHeight = cellWidth;
            minHeight = cellWidth;
            minWidth = cellWidth;

        }


        @Override
        public void convert(BaseViewHolder helper, ImageModel item) {

            //这个是置顶
            if (item.isTop == 0) {
                // In this adapter, setGone with true shows the view and with false hides it. So a
                // row with isTop 0 hides the pin tag.
                helper.setGone(R.id.tv_community_details_top, false);
            } else {
                helper.setGone(R.id.tv_community_details_top, true);
            }

            //投票
            if (!TextUtils.isEmpty(item.voteTitle)) {
                helper.setGone(R.id.tv_community_details_vote, true);
            } else {
                helper.setGone(R.id.tv_community_details_vote, false);
            }

            // Like state 0 shows the empty icon and the grey count, and any other value shows the
            // filled icon and the blue count.
            if (item.isAppreciate == 0) {
                //没有赞
                helper.setImageDrawable(R.id.iv_community_details_like, ContextCompat.getDrawable(mContext, R.drawable.icon_community_awsome));
                helper.setTextColor(R.id.tv_community_details_awsomecount, Color.parseColor("#7F8085"));
            } else {
                //有赞
                helper.setImageDrawable(R.id.iv_community_details_like, ContextCompat.getDrawable(mContext, R.drawable.icon_community_awsomed));
                helper.setTextColor(R.id.tv_community_details_awsomecount, Color.parseColor("#2249ED"));
            }

            GlideApp.with(this.mContext)
                    .load(item.userUrl)
                    .apply(new RequestOptions().circleCrop())
                    .into((ImageView) helper.getView(R.id.iv_community_headimg));

            //其他
            helper.setText(R.id.tv_community_details_name, item.nickName)
                    .setText(R.id.tv_community_details_title, item.title)
                    .setText(R.id.tv_community_details_content, item.content)
                    .setText(R.id.tv_community_details_awsomecount, String.valueOf(item.appreciateCount))
                    .setText(R.id.tv_community_details_date, TimeAgo.formatTimeAgo(item.createTime))
                    .setText(R.id.tv_community_details_vote, Html.fromHtml(
                            "<font color=\"#244AED\">" + item.voteTitle
                                    + "</font>\u3000<font color=\"#4E4F54\">去投票 ></font>"));


            //9宫格
            NineImageView viewById = ((NineImageView) helper.getView(R.id.ni_community_details_img)).loadGif(false).enableRoundCorner(true).setRoundCornerRadius(0);

            List<ImageData> infos = item.images;
            int size = Utils.getSize(infos);
            GridLayoutHelper layout;
            // Single picture: the long side is limited to the content width or the maximum height,
            // and the short side follows the aspect ratio but never drops below one cell. Example
            // with 295 x 205 and 237 px cells: the width stays at 295, because it lies between 237
            // and 738. The height is 295 / 1.439 = 205, raised to 237. A picture without a
            // positive size falls back to one square cell.
            if (size == 1) {
                int width = infos.get(0).realWidth;

                int height = infos.get(0).realHeight;

                if (width > 0 && height > 0) {

                    float v = width * 1.0f / height;

                    if (width > height) {

                        width = Math.max(minWidth, Math.min(width, contentWidth));

                        height = Math.max(minHeight, (int) (width / v));

                    } else {

                        height = Math.max(minHeight, Math.min(height, maxHeight));

                        width = Math.max(minWidth, (int) (height * v));

                    }

                } else {

                    width = cellWidth;

                    height = cellHeight;

                }
                //如果只有一张图片的时候，这里返回的是动态的宫格
                layout = new GridLayoutHelper(size, width, height, spacing);

            } else {

                // Several pictures: more than three are laid out in ceil(sqrt(n)) columns, capped
                // at three. So 4 pictures use 2 columns and 5 to 9 use 3. Two or three pictures
                // use that many columns. An empty list ends up with 0 columns.
                if (size > 3) {

                    size = (int) Math.ceil(Math.sqrt(size));

                }

                int column = size > 3 ? 3 : size;

                layout = new GridLayoutHelper(column, cellWidth, cellHeight, spacing);

            }

            viewById.setData(infos, layout);

            // Registers the like icon as a child click target, so taps on it reach the item-child
            // listener added in initEvents rather than the row click.
            helper.addOnClickListener(R.id.iv_community_details_like);
        }

    }

    /**
     * One post row as the adapter sees it. isAppreciate and appreciateCount are changed in place
     * by the like callbacks. The other fields are set only from the details response.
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

        /**
         * Arguments are taken in the order the details response is unpacked, and each one is
         * stored unchanged.
         */
        public ImageModel(List<ImageData> images, long userId, long dynamicId, long voteId, int power, int appreciateCount, int isTop, int isAppreciate, String nickName, String userUrl, String title, String content, String voteTitle, String createTime) {
            this.images = images;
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
            this.userId = userId;
        }

    }

}
