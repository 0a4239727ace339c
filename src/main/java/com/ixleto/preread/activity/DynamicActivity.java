/*
 * Shows one or two tabs, each backed by a DynamicSubFragment page in a ViewPager for the community
 * id passed in the intent. initData reads the "power" and "communityId" extras and builds the tab
 * titles. It then creates one fragment per non-empty title, with the title as its tab type, and
 * links the pager and the tab layout. The back button calls onViewClicked.
 */
package com.ixleto.preread.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.fragment.DynamicSubFragment;
import com.ixleto.preread.ui.CustomTablayout;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

import java.util.ArrayList;

public class DynamicActivity extends BaseActivity {

    public View statusbarutilFakeStatusBarView;
    public LinearLayout llStatus;
    public ImageView ivBack;
    public CustomTablayout tabLayout;
    public RelativeLayout rvHead;
    public ViewPager vpDynamic;

    /**
     * Returns null because this screen uses no presenter or view contract.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic;
    }

    @Override
    public void initData() {
        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The array has a fixed size of 2. An unset slot stays null and is skipped below, so the
        // lists hold one or two entries.
        String[] titles = new String[2];
        // power 0 shows two tabs, any other value only the second one
        int power = getIntent().getIntExtra("power", 0);
        if (power == 0) {
            titles[0] = "创建者";
            titles[1] = "我的";
        } else {
            titles[0] = "我的";
        }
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
        // titleList and fragmentList grow in step, so the adapter's title at index i belongs to
        // the fragment at index i. Example: power 3 gives titles {"我的", null}, which yields one
        // tab and one fragment.
        for (int i = 0; i < titles.length; i++) {
            if (!TextUtils.isEmpty(titles[i])) {
                tabLayout.addTab(titles[i]);
                titleList.add(titles[i]);
                // Every fragment gets the same community id. The id is null when the extra is
                // absent.
                String communityId = getIntent().getStringExtra("communityId");
                String title = titles[i];
                DynamicSubFragment itemFragment = new DynamicSubFragment();
                itemFragment.communityId = communityId;
                itemFragment.tabType = title;
                fragmentList.add(itemFragment);
            }
        }
        // In this case only one custom tab view exists, so index 0 is the sole tab.
        if (TextUtils.isEmpty(titles[1])) {
            // a single tab needs no indicator
            View childAt = (View) tabLayout.getCustomViewList().get(0);
            View indicator = childAt.findViewById(R.id.tab_item_indicator);
            indicator.setVisibility(View.GONE);
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpDynamic.setAdapter(adapter);
        // Page swipes update the selection of the inner TabLayout, while the custom layout's
        // setupWithViewPager links it to the same pager.
        vpDynamic.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(vpDynamic);

    }


    /**
     * Takes no view because it handles a single click, the back button wired by
     * DynamicActivity_ViewBinding.
     */
    public void onViewClicked() {
        finish();
    }
}
