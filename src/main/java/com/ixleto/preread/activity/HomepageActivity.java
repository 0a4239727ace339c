/*
 * Loads the author's info, sending the viewer's id and the author's id, and fills the header when
 * onAuthorInfo arrives. followStatus and fansCount are kept locally, so the follow button switches
 * between follow and unfollow requests without a reload. The presenter callbacks onFollowResult
 * and onFollowCancelled shift the fan count by one and redraw through showFollow.
 * HomepageActivity_ViewBinding fills the view fields before initData runs.
 */
package com.ixleto.preread.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.AuthorInfoBean;
import com.ixleto.preread.bean.FollowBean;
import com.ixleto.preread.bean.SimpleBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.AuthorInfoView;
import app.contract.ThirdPartyLoginPresenter;
import app.presenter.UserProfilePresenter;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 作者主页: another user's public page (extra "userId"), with the author's info and a follow button.
 */
public class HomepageActivity extends BaseActivity<AuthorInfoView, ThirdPartyLoginPresenter> implements AuthorInfoView {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public ImageView ivHeadimg;
    public TextView tvNickname;
    public TextView tvAutograph;
    public TextView tvFollowCount;
    public TextView tvFansCount;
    public TextView tvFollow;
    /**
     * The author shown; followStatus 0 none, 1 followed, 2 mutual.
     */
    public String authorId;
    /**
     * Set from onAuthorInfo. Until that arrives it is 0, so a click before loading sends a follow
     * request.
     */
    public int followStatus;
    /**
     * Shifted by one on each successful follow or unfollow rather than fetched again.
     */
    public int fansCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homepage;
    }

    @Override
    public AuthorInfoView createView() {
        return this;
    }

    @Override
    public ThirdPartyLoginPresenter createPresenter() {
        return new UserProfilePresenter(this);
    }

    @Override
    public void initData() {
        tvHeadtitle.setText("个人主页");
        authorId = getIntent().getStringExtra("userId");
        // Nobody follows themselves, so the button is hidden on one's own page.
        if (SPStaticUtils.getBoolean("isLogin") && TextUtils.equals(authorId, String.valueOf(SPStaticUtils.getLong("userId")))) {
            tvFollow.setVisibility(View.GONE);
        }
        HashMap<String, String> params = newParams();
        params.put("authorId", authorId);
        getPresenter().requestAuthorInfo(params, true, true);
    }

    /**
     * The viewer's id, "0" when logged out.
     */
    public HashMap<String, String> newParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SPStaticUtils.getBoolean("isLogin") ? String.valueOf(SPStaticUtils.getLong("userId")) : "0");
        return params;
    }

    @Override
    public void onAuthorInfo(AuthorInfoBean authorInfoBean) {
        AuthorInfoBean.DataBean data = authorInfoBean.getData();
        tvNickname.setText(data.getNickName());
        // A null or empty autograph shows the default sentence instead.
        tvAutograph.setText(TextUtils.isEmpty(data.getAutograph()) ? "这个人很懒，什么都没有留下" : data.getAutograph());
        tvFollowCount.setText(String.valueOf(data.getFollowCount()));
        fansCount = data.getFansCount();
        // showFollow also writes fansCount to its view, so fansCount must be set first.
        showFollow(data.getFollowStatus());
        Glide.with(this).load(data.getImgUrl()).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.login_icon_head)).into(ivHeadimg);
    }

    @Override
    public void onFollowResult(FollowBean followBean) {
        // Only code 200 changes state; any other code leaves the button and the count as they
        // were. The new status comes from the response, so a follow can become 2 when the author
        // already follows back.
        if (followBean.getCode() == 200) {
            ToastUtils.showShort("关注成功");
            fansCount++;
            showFollow(followBean.getData().getStatus());
        }
    }

    @Override
    public void onFollowCancelled(SimpleBean simpleBean) {
        if (simpleBean.getCode() == 200) {
            ToastUtils.showShort("取消关注成功");
            fansCount--;
            // After unfollowing, the status is reset to 0 locally without asking the server.
            showFollow(0);
        }
    }

    public void showFollow(int status) {
        followStatus = status;
        tvFansCount.setText(String.valueOf(fansCount));
        // Any nonzero status other than 2 shows as followed. The selected state gives every
        // followed status its look.
        tvFollow.setText(status == 0 ? "+关注" : status == 2 ? "互相关注" : "已关注");
        tvFollow.setSelected(status != 0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_homepage_follow:
                if (!SPStaticUtils.getBoolean("isLogin")) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                HashMap<String, String> params = newParams();
                // interactionId is the author the viewer follows or unfollows.
                params.put("interactionId", authorId);
                // Status 1 or 2 means the viewer already follows, so the click cancels instead.
                if (followStatus == 0) {
                    getPresenter().requestFollow(params, true, true);
                } else {
                    getPresenter().requestCancelFollow(params, true, true);
                }
                break;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Streams composed with this transformer end when the activity reaches DESTROY, so their
        // results do not reach the views afterwards.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
