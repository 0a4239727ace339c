/*
 * Shows the user's orders as five tabs. Each tab holds a MyOrderFragment whose orderType comes
 * from the tab's position. initData fills the tab bar, titles and fragments together, so index i
 * means the same tab in all three. It then hands the titles and fragments to MyPagerAdapter and
 * links the pager with the tab bar. There is no presenter or view contract, so both factory
 * methods return null.
 */
package com.ixleto.preread.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.fragment.MyOrderFragment;
import com.ixleto.preread.ui.CustomTablayout;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity {

    public RelativeLayout rvHead;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;

    public CustomTablayout tabLayout;
    public ViewPager vpOrder;
    public MyPagerAdapter pagerAdapter;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_myorder;
    }


    @Override
    public void initData() {
        tvHeadtitle.setText(getString(R.string.myorder));
        String[] titlesString = new String[]{"待确认", "待支付", "已支付", "已完成", "失效"};

        //添加Tab标题
        for (int i = 0; i < titlesString.length; i++) {
            tabLayout.addTab(titlesString[i]);
            titles.add(titlesString[i]);
            MyOrderFragment fragment = new MyOrderFragment();
            // orderType is the tab position plus one; for example "待支付" at index 1 gets "2".
            fragment.orderType = String.valueOf(i + 1);
            fragments.add(fragment);

        }

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpOrder.setAdapter(pagerAdapter);
        // A limit equal to the fragment count keeps all five pages alive, so swiping away does not
        // recreate a tab's fragment.
        vpOrder.setOffscreenPageLimit(fragments.size());
        // Page swipes update the selected tab of the inner TabLayout through the support library
        // listener.
        vpOrder.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout.getTabLayout()));
        tabLayout.setupWithViewPager(vpOrder);
    }




    /**
     * Invoked by the binding's back-image click.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
