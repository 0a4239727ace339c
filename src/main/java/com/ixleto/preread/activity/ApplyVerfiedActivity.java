/*
 * Verification screen with three tabs, each backed by a fragment in a ViewPager. initData adds the
 * tab titles, builds the fragment list in the same order, and links the pager and the tab bar; the
 * back image finishes the activity.
 */
package com.ixleto.preread.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.fragment.AuthorAddVFragment;
import com.ixleto.preread.fragment.CompanyCertificationFragment;
import com.ixleto.preread.fragment.VerifiedFragment;
import com.ixleto.preread.ui.CustomTablayout;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

import java.util.ArrayList;

/**
 * 申请V界面
 */

public class ApplyVerfiedActivity extends BaseActivity{
    public View statusbarutilFakeStatusBarView;
    public LinearLayout llStatus;
    public ImageView ivBack;
    public CustomTablayout tabLayout;
    public RelativeLayout rvHead;
    public ViewPager vpVerfied;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_verfied;
    }

    @Override
    public void initData() {
        // titles and fragments are matched by index: the first title goes with VerifiedFragment,
        // the second with AuthorAddVFragment, the third with CompanyCertificationFragment.
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();

        String[] tabTitles = {"实名认证","作者加V","企业认证"};
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabTitles[i]);
            titles.add(tabTitles[i]);
        }
        VerifiedFragment verifiedFragment = new VerifiedFragment();
        AuthorAddVFragment authorAddVFragment = new AuthorAddVFragment();
        CompanyCertificationFragment companyCertificationFragment = new CompanyCertificationFragment();
        fragments.add(verifiedFragment);
        fragments.add(authorAddVFragment);
        fragments.add(companyCertificationFragment);
        // A limit of 3 with three pages keeps every page alive, so switching tabs does not
        // recreate fragments.
        vpVerfied.setOffscreenPageLimit(fragments.size());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // Page swipes select the matching tab in the inner TabLayout; setupWithViewPager then
        // connects the custom tab layout to the same pager.
        vpVerfied.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        vpVerfied.setAdapter(adapter);
        tabLayout.setupWithViewPager(vpVerfied);
    }

    /**
     * No view or presenter object is supplied for this screen.
     */
    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public void onViewClicked() {
        finish();
    }
}
