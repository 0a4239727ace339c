/*
 * Builds a two-tab pager with the tabs "推荐" and "关注的人". Each tab holds its own
 * MyFollowingSubFragment, which is given the tab's name. The tab strip and the ViewPager are
 * linked in both directions, so a swipe selects the tab and a tab tap turns the page. Back
 * navigation arrives through onViewClicked, which FollowingActivity_ViewBinding attaches.
 */
package com.ixleto.preread.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.fragment.MyFollowingSubFragment;
import com.ixleto.preread.ui.CustomTablayout;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

import java.util.ArrayList;

/**
 *
 * 关注（推荐）
 */
public class FollowingActivity extends BaseActivity {

    public ImageView ivBack;
    public CustomTablayout mEnhanceTabLayout;
    public RelativeLayout rvHead;
    public ViewPager vpFollowing;

    @Override
    public int getLayoutId() {
        return R.layout.activity_following;
    }

    /**
     * Returns no view and no presenter, since this screen makes no requests of its own.
     */
    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        ArrayList<String> titleList = new ArrayList<>(); //页卡标题集合
        ArrayList<Fragment> listFragment = new ArrayList<>();
        String[] tabs = {"推荐", "关注的人"};
        // The listener's three methods are empty; tab changes are handled by the pager links set
        // up at the end of initData.
        mEnhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Index i keeps the tab label, the pager title and the fragment's tabName aligned for each
        // tab.
        for (int i = 0; i < tabs.length; i++) {
            mEnhanceTabLayout.addTab(tabs[i]);
            titleList.add(tabs[i]);
            MyFollowingSubFragment attentionSubFragment = new MyFollowingSubFragment();
            attentionSubFragment.tabName = tabs[i];
            listFragment.add(attentionSubFragment);
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), listFragment, titleList);
        vpFollowing.setAdapter(myPagerAdapter);
        // Moves the tab selection when the user swipes between pages.
        vpFollowing.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
        mEnhanceTabLayout.setupWithViewPager(vpFollowing);
    }

    /**
     * Both iv_back and rv_head are wired to this method, but only iv_back has a case; a click on
     * rv_head does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
