/*
 * Shows a two-tab screen, 我加入的 and 我创建的, where each tab is a MyCommunitySubFragment paged in
 * vpDynamic. It has no presenter or view contract: createPresenter and createView return null.
 * initData builds the tab titles and fragments in one loop, tags each fragment with its title
 * through tabType, and then links the pager with the custom tab layout.
 */
package com.ixleto.preread.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.fragment.MyCommunitySubFragment;
import com.ixleto.preread.ui.CustomTablayout;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

import java.util.ArrayList;

public class MyCommunityActivity extends BaseActivity {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public LinearLayout llStatus;
    public RelativeLayout rvHead;
    public View statusbarutilFakeStatusBarView;
    public CustomTablayout tabLayout;
    public ViewPager vpDynamic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycommunity;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initData() {
        tvHeadtitle.setText("我的社区");
        // 设置Tab

        ArrayList<String> title = new ArrayList<>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Each entry serves three times: as a tab label, as a pager title, and as the tabType of
        // its fragment, in the same order.
        String[] mtitle = new String[]{"我加入的", "我创建的"};
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // Adds the tab, title and fragment for one label in each pass, so tab index i, title i and
        // fragment i always match.
        for (int i = 0; i < mtitle.length; i++) {
            tabLayout.addTab(mtitle[i]);

            title.add(mtitle[i]);
            MyCommunitySubFragment myCommunitySubFragment = new MyCommunitySubFragment();//单独为所有的界面添加一个数据源类型
            myCommunitySubFragment.tabType = mtitle[i];
            fragmentList.add(myCommunitySubFragment);
        }
        // Gets the fragment list and titles built above; the pager shows the fragments in that
        // order.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, title);
        //设置Adapter给vp_dynamic
        vpDynamic.setAdapter(myPagerAdapter);
        //设置监听
        vpDynamic.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        //TabLayout实现动态和VP关联
        tabLayout.setupWithViewPager(vpDynamic);
    }

    /**
     * Only the back arrow is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
