/*
 * Shows the author V-badge application screen. initData asks the presenter for the current user's
 * status, keyed by the userId read from SpUtils, and onAuthorStatus paints the badge, three
 * requirement labels and the commit button from the returned flags. A tap on the commit button
 * asks the presenter to update the status. onStatusUpdated then shows the badge and reloads. The
 * view fields are filled and cleared by the companion binding class, which also routes both clicks
 * to onViewClicked, and presenter streams are bound to the fragment's DESTROY event.
 */
package com.ixleto.preread.fragment;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.AuthorPlusvStatusBean;
import com.ixleto.preread.bean.SimpleBean;
import com.trello.rxlifecycle2.android.FragmentEvent;

import common.util.SpUtils;
import app.contract.AuthorStatusView;
import app.contract.ProfilePresenter;
import app.presenter.AuthorPlusvPresenter;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 作者加V界面
 */
public class AuthorAddVFragment extends BaseFragment<AuthorStatusView, ProfilePresenter> implements AuthorStatusView {
    @Override
    public void onAuthorStatus(AuthorPlusvStatusBean authorPlusvStatusBean) {
        //判断用户V标状态
        if (authorPlusvStatusBean.getData().getPlusV() == 0) {
            // A plusV of 0 hides the badge and 1 shows it; any other value leaves its visibility
            // as it was.
            ivAddvstatus.setVisibility(View.GONE);
        } else if (authorPlusvStatusBean.getData().getPlusV() == 1) {
            ivAddvstatus.setVisibility(View.VISIBLE);
        }
        //判断用户是否已实名认证
        switch (authorPlusvStatusBean.getData().getRealNameAuthentication()) {
            // Each of the three requirement switches handles only 0 (blue prompt text) and 1 (grey
            // done text), so any other value keeps the label's previous text and color.
            case 0:
                tvGocertification.setText("前往认证");
                tvGocertification.setTextColor(Color.parseColor("#2249ED"));
                break;
            case 1:
                tvGocertification.setText("已完成");
                tvGocertification.setTextColor(Color.parseColor("#BBBBBB"));
                break;
        }
        //判断用户粉丝达标状态
        switch (authorPlusvStatusBean.getData().getFansStatus()) {
            case 0:
                tvFansAims.setText("未完成");
                tvFansAims.setTextColor(Color.parseColor("#2249ED"));
                break;
            case 1:
                tvFansAims.setText("已完成");
                tvFansAims.setTextColor(Color.parseColor("#BBBBBB"));
                break;
        }
        //判断用户等级达标状态
        switch (authorPlusvStatusBean.getData().getUserGrade()) {
            case 0:
                tvLevelAims.setText("未完成");
                tvLevelAims.setTextColor(Color.parseColor("#2249ED"));
                break;
            case 1:
                tvLevelAims.setText("已完成");
                tvLevelAims.setTextColor(Color.parseColor("#BBBBBB"));
                break;
        }
        //根据认证的状态判断申请的按钮是申请认证 还是申请加V 还是已加V 并且设置是否可点击的状态
        if (authorPlusvStatusBean.getData().getPlusV() == 0 && authorPlusvStatusBean.getData().getRealNameAuthentication() == 1 && authorPlusvStatusBean.getData().getFansStatus() == 1 && authorPlusvStatusBean.getData().getUserGrade() == 1) {
            //未加V 并且实名认证 并且粉丝达标 并且等级达标，申请按钮明亮，点击
            btnCommit.setText("申请认证");
            // Only this branch makes the button clickable, and it needs all four flags at once;
            // for example plusV 0, real name 1, fans 1 and grade 0 falls through to the last
            // branch.
            btnCommit.setBackground(ContextCompat.getDrawable(hostContext, R.drawable.shape_commit));
            btnCommit.setClickable(true);
        } else if (authorPlusvStatusBean.getData().getPlusV() == 1) {
            //处于已经加V的状态，按钮暗
            btnCommit.setText("已加V");
            // Any plusV of 1 lands here whatever the other three flags say, since the first branch
            // already required plusV 0.
            btnCommit.setBackground(ContextCompat.getDrawable(hostContext, R.drawable.shape_cannotcommit));
            btnCommit.setClickable(false);
        } else {
            //其它情况下 按钮变暗，按钮不能点击 就是条件没有达成
            btnCommit.setText("申请加V");
            btnCommit.setBackground(ContextCompat.getDrawable(hostContext, R.drawable.shape_cannotcommit));
            btnCommit.setClickable(false);
        }

    }

    /**
     * Public and non-final because the binding class assigns these directly; they are null after
     * unbind.
     */
    public TextView tvGocertification;
    public TextView tvFansAims;
    public TextView tvLevelAims;
    public Button btnCommit;
    public LinearLayout llCommit;

    public ImageView ivAddvstatus;



    @Override
    public int getLayoutId() {
        return R.layout.fragment_authoraddv;
    }



    @Override
    public void initData() {
        //获取用户V标状态信息
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(SpUtils.getValue("userId")));
        // The presenter gets this fragment through createView, and onAuthorStatus draws the status
        // it returns.
        getPresenter().loadAuthorPlusvStatus(map, true, true);
    }




    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳转到认证界面 让其完成实名认证
            case R.id.tv_gocertification:
                // The pager belongs to the hosting activity's layout, not this fragment's view, so
                // it is found through getActivity.
                ViewPager viewPager = getActivity().findViewById(R.id.vp_verfied);
                viewPager.setCurrentItem(0);
                break;
            //申请作者黄V认证
            case R.id.btn_commit:
                //请求更新用户黄V认证信息
                HashMap<String, Object> map = new HashMap<>();
                map.put("userId", String.valueOf(SpUtils.getValue("userId")));
                // Reached only while onAuthorStatus has left the button clickable, that is, before
                // the badge is granted and with every requirement met.
                getPresenter().updateAuthorPlusv(map, true, true);
                break;

            default:
                break;
        }
    }

    /**
     * The V badge shows, and the status is loaded again, so the button turns to 已加V and can't
     * be tapped once more.
     */
    @Override
    public void onStatusUpdated(SimpleBean bean) {
        //更新成功，显示V标
        ivAddvstatus.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    public ProfilePresenter createPresenter() {
        // The concrete presenter is AuthorPlusvPresenter, built from the host context.
        return new AuthorPlusvPresenter(hostContext);
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Streams composed with this transformer are disposed when the fragment reaches DESTROY,
        // so no result is delivered to views that unbind has nulled.
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public AuthorStatusView createView() {
        // The fragment serves as its own view, which is why it implements AuthorStatusView.
        return this;
    }
}
