/*
 * Shows a community's members with the pending join applicants above them, and lets the user
 * accept or refuse applicants and remove members. initData builds both adapters, nests the
 * applicant list inside a header view of the member RecyclerView, and requests the first page. The
 * presenter answers through onMemberInfo, onUserAdopted and onMemberRemoved. Each click handler
 * saves the tapped position in waitUserPosition or deletePosition before sending its request, and
 * the matching callback removes the row at that saved index. pageNumber is shared: pull-to-refresh
 * sets it to 1, load-more raises it, and loadMembers reads it.
 */
package com.ixleto.preread.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.ixleto.preread.bean.MemberBean;
import com.ixleto.preread.bean.SimpleBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.trello.rxlifecycle2.android.ActivityEvent;

import common.params.ParamsUtil;
import com.bumptech.glide.request.RequestOptions;
import com.sunfusheng.progress.GlideApp;
import app.contract.MemberPresenter;
import app.contract.MemberView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberActivity extends BaseActivity<MemberView, MemberPresenter> implements MemberView {
    public View statusbarutilFakeStatusBarView;
    public LinearLayout llStatus;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public RecyclerView ryMember;
    public SmartRefreshLayout smMember;

    /**
     * Page number sent by loadMembers; starts at 1, goes back to 1 on refresh and rises by one on
     * each load-more.
     */
    public int pageNumber = 1;
    /**
     * memberAdapter is built on this list, so the delete handler's memberList.get(position) and
     * the clear on refresh work on the rows the adapter shows.
     */
    public ArrayList<MemberBean.DataBean.UserListBean> memberList = new ArrayList<>();
    public ArrayList<MemberBean.DataBean.WaitUserListBean> waitUserList = new ArrayList<>();
    public WaitUserAdapter waitUserAdapter;
    public MemberAdapter memberAdapter;
    /**
     * Index of the applicant row tapped last; onUserAdopted removes that row when the answer
     * arrives, so a second tap before then overwrites it.
     */
    public int waitUserPosition;
    /**
     * Index of the member row whose delete icon was tapped last; onMemberRemoved removes that row.
     */
    public int deletePosition;
    /**
     * Holds the nested applicant RecyclerView; inflated once in initData and attached to
     * memberAdapter only when applicants arrive.
     */
    public View waitUserHeaderView;
    /**
     * Null until the first onMemberInfo, so the title header is added exactly once however many
     * pages follow.
     */
    public View titleHeaderView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_memberactivity;
    }

    @Override
    public MemberPresenter createPresenter() {
        return new app.presenter.MemberPresenter(this);
    }

    @Override
    public MemberView createView() {
        return this;
    }

    /**
     * Ends presenter streams when the activity reaches DESTROY, so no answer is delivered to this
     * screen after that.
     */
    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * Merges one page of the answer into both lists; the refresh layout's current state tells
     * which gesture asked for it, and the first load (state neither Refreshing nor Loading) just
     * appends.
     */
    @Override
    public void onMemberInfo(MemberBean memberBean) {
        // A refresh replaces everything: both lists are emptied before this page is added, and the
        // spinner is stopped.
        if (smMember.getState() == RefreshState.Refreshing) {
            waitUserList.clear();
            // No addData may follow for the applicants, so their list is told it is empty now.
            waitUserAdapter.notifyDataSetChanged();
            memberList.clear();
            smMember.finishRefresh();
        }
        // On load-more the applicant list is rebuilt from this answer, while members from earlier
        // pages are kept and the new page is appended after them.
        if (smMember.getState() == RefreshState.Loading) {
            waitUserList.clear();
            waitUserAdapter.notifyDataSetChanged();
            smMember.finishLoadMore();
        }
        //成员集合数据
        if (memberBean.getData().getWaitUserList() != null && memberBean.getData().getWaitUserList().size() > 0) {
            waitUserAdapter.addData(memberBean.getData().getWaitUserList());
            // Added once, above the title header that the first load may have added already.
            if (waitUserHeaderView.getParent() == null) {
                memberAdapter.addHeaderView(waitUserHeaderView, 0, LinearLayout.VERTICAL);
            }
        }
        // Example: a first page with applicants puts the applicant header at index 0 and this
        // title after it; a first page without applicants adds only this title.
        if (titleHeaderView==null){
            titleHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_member_title,null);
            memberAdapter.addHeaderView(titleHeaderView);
        }
        memberAdapter.addData(memberBean.getData().getUserList());
    }

    @Override
    public void onUserAdopted(SimpleBean simpleInfo) {
        waitUserAdapter.remove(waitUserPosition);
    }

    @Override
    public void onMemberRemoved(SimpleBean simpleInfo) {
        memberAdapter.remove(deletePosition);
    }

    @Override
    public void initData() {
        //添加数据
        tvHeadtitle.setText("成员列表");

        // Both adapters wrap this activity's own lists, which the click handlers index by
        // position.
        waitUserAdapter = new WaitUserAdapter(R.layout.item_member_watuser, waitUserList);

        memberAdapter = new MemberAdapter(R.layout.item_member, memberList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ryMember.setLayoutManager(linearLayoutManager);
        // The member adapter is the outer list; applicants are not a section of it but live inside
        // its header view.
        ryMember.setAdapter(memberAdapter);

        // Inflated with no parent, so getParent stays null until it is added as a header, which is
        // what onMemberInfo checks.
        waitUserHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_member_waituser, null);
        RecyclerView rvWaitUser = waitUserHeaderView.findViewById(R.id.ry_member_newmember);
        LinearLayoutManager managerWaitUser = new LinearLayoutManager(this);
        managerWaitUser.setOrientation(LinearLayoutManager.VERTICAL);
        rvWaitUser.setLayoutManager(managerWaitUser);
        rvWaitUser.setAdapter(waitUserAdapter);

        //同意或拒绝按钮点击事件
        rvWaitUser.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the request so onUserAdopted can remove the same row once the
                // server answers.
                waitUserPosition = position;
                switch (view.getId()) {
                    case R.id.tv_member_refuse:
                        // Refuse and accept send the same fields and differ only in type: 2 for
                        // refuse, 1 for accept.
                        HashMap<String, String> paramsRefuse = new HashMap<>();
                        ParamsUtil.putParam("userId", paramsRefuse, "userId");
                        paramsRefuse.put("otherUserId", String.valueOf(waitUserList.get(position).getUserId()));
                        paramsRefuse.put("communityId", String.valueOf(getIntent().getStringExtra("communityId")));
                        paramsRefuse.put("type", "2");
                        getPresenter().adoptUser(paramsRefuse, true, true);
                        break;
                    case R.id.tv_member_accept:
                        HashMap<String, String> paramsAccept = new HashMap<>();
                        ParamsUtil.putParam("userId", paramsAccept, "userId");
                        paramsAccept.put("otherUserId", String.valueOf(waitUserList.get(position).getUserId()));
                        paramsAccept.put("communityId", String.valueOf(getIntent().getStringExtra("communityId")));
                        paramsAccept.put("type", "1");
                        getPresenter().adoptUser(paramsAccept, true, true);
                        break;
                }
            }
        });

        // Answer arrives in onMemberInfo with the layout idle, so neither reset branch runs and
        // both lists are simply filled.
        loadMembers();
    }

    @Override
    public void initEvents() {
        //删除按钮点击事件
        ryMember.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deletePosition = position;
                switch (view.getId()) {
                    case R.id.iv_member_delete:
                        HashMap<String, String> params = new HashMap<>();
                        ParamsUtil.putParam("userId", params, "userId");
                        params.put("otherUserId", String.valueOf(memberList.get(position).getUserId()));
                        params.put("communityId", getIntent().getStringExtra("communityId"));
                        getPresenter().removeMember(params, true, true);
                        break;
                }
            }
        });

        smMember.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1; onMemberInfo sees the Refreshing state and clears both lists
                // before adding it.
                pageNumber = 1;
                loadMembers();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Next page; onMemberInfo sees the Loading state and appends members after the
                // ones shown.
                pageNumber++;
                loadMembers();
            }
        });
    }

    /**
     * Wired to the back arrow by the view binding; closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Request for one page: current pageNumber, a fixed page size of 10 and the community id from
     * the launching intent; the answer reaches onMemberInfo.
     */
    public final void loadMembers() {
        HashMap<String, String> params = new HashMap<>();
        ParamsUtil.putParam("userId", params, "userId");
        params.put("pageNumber", String.valueOf(pageNumber));
        params.put("pageSize", "10");
        params.put("communityId", getIntent().getStringExtra("communityId"));
        getPresenter().loadMemberInfo(params, true, true);
    }

    /**
     * Binds one member row: name, signature, circular avatar and a delete icon.
     */
    public class MemberAdapter extends BaseQuickAdapter<MemberBean.DataBean.UserListBean, BaseViewHolder> {

        public MemberAdapter(int layoutResId, @Nullable List<MemberBean.DataBean.UserListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MemberBean.DataBean.UserListBean item) {
            // setGone with false hides the view, so a member whose power is 1 gets no delete icon
            // and any other value shows it.
            if (item.getPower() == 1) {
                helper.setGone(R.id.iv_member_delete, false);
            } else {
                helper.setGone(R.id.iv_member_delete, true);
            }
            helper.setText(R.id.tv_member_name, item.getNickName())
                    .setText(R.id.tv_member_autograph, item.getAutograph());
            GlideApp.with(mContext).load(item.getUserUrl())
                    .apply(new RequestOptions().circleCrop())
                    .into((ImageView) helper.getView(R.id.iv_member_headimg));
            // Makes the icon's taps reach the child-click listener set in initEvents.
            helper.addOnClickListener(R.id.iv_member_delete);
        }
    }

    /**
     * Binds one pending applicant with refuse and accept buttons; both are registered as child
     * clicks so the listener set in initData receives them.
     */
    public class WaitUserAdapter extends BaseQuickAdapter<MemberBean.DataBean.WaitUserListBean, BaseViewHolder> {

        public WaitUserAdapter(int layoutResId, @Nullable List<MemberBean.DataBean.WaitUserListBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder helper, MemberBean.DataBean.WaitUserListBean item) {
            helper.setText(R.id.tv_member_name, item.getNickName())
                    .setText(R.id.tv_member_autograph, item.getAutograph());
            GlideApp.with(mContext).load(item.getUserUrl())
                    .apply(new RequestOptions().circleCrop())
                    .into((ImageView) helper.getView(R.id.iv_member_headimg));
            helper.addOnClickListener(R.id.tv_member_refuse,R.id.tv_member_accept);
        }
    }
}
