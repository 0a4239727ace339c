/*
 * Newsletter screen that shows one ReleaseNewsFragment per review status in a tabbed ViewPager.
 * initData builds the tab labels, fragments and page titles in a single loop, so index i in each
 * list refers to the same status. The pager and the custom tab layout are then linked in both
 * directions so swiping and tapping stay in step. Its view fields and back-button click come from
 * NewsLetterActivity_ViewBinding.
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
import com.ixleto.preread.fragment.ReleaseNewsFragment;
import com.ixleto.preread.ui.CustomTablayout;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

import java.util.ArrayList;

public class NewsLetterActivity extends BaseActivity {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public CustomTablayout tabNewsletter;
    public ViewPager vpNewsletter;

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
        tvHeadtitle.setText("我的快讯");
        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // These labels are also handed to each fragment as its status, so changing a label changes
        // what that fragment receives.
        String[] tabText = {"已发布", "审核中", "未通过"};
        for (int i = 0; i < tabText.length; i++) {
            tabNewsletter.addTab(tabText[i]);
            ReleaseNewsFragment fragment = new ReleaseNewsFragment();
            // The status is set as a field straight after construction, before the adapter
            // attaches the fragment.
            fragment.status = tabText[i];
            fragments.add(fragment);
            titleList.add(tabText[i]);
        }
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titleList);
        vpNewsletter.setAdapter(myPagerAdapter);
        // This listener moves the selected tab when the user swipes the pager.
        vpNewsletter.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabNewsletter.getTabLayout()));
        // Links tab taps back to the pager, the other direction of the sync.
        tabNewsletter.setupWithViewPager(vpNewsletter);
        vpNewsletter.setCurrentItem(0);
        // With three pages the limit is 3, more than the two pages that can ever be off screen, so
        // all three fragments stay alive instead of being recreated when revisited.
        vpNewsletter.setOffscreenPageLimit(titleList.size());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    /**
     * Takes no View because the binding calls it only for the back button.
     */
    public void onViewClicked() {
        finish();
    }

}
