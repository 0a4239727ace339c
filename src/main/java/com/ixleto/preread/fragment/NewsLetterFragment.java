/*
 * Shows a two-page pager with a tab strip above it, plus a send button that sends the user to a
 * screen chosen from stored login and account flags. initData builds the tab labels and the two
 * child fragments in matching order and hands them to MyPagerAdapter. It then links the pager and
 * the tab strip in both directions and opens the second page. The send button's handler reads
 * SpUtils on every click, so it acts on the values stored at tap time, not at setup.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.ixleto.preread.R;
import com.ixleto.preread.activity.LoginActivity;
import com.ixleto.preread.activity.PostNewsActivity;
import com.ixleto.preread.activity.VerifiedActivity;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.ui.CustomTablayout;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import common.util.SpUtils;
import com.ixleto.preread.app.common.ToastUtils;

import java.util.ArrayList;

public class NewsLetterFragment extends BaseFragment {


    public CustomTablayout tabNewsletter;
    public ViewPager vpNewsletter;
    public ImageView ivSend;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newsletter;
    }

    @Override
    public void initData() {
        // Titles and pages are matched by index: label 0 goes with dynamicFragment and label 1
        // with squareFragment.
        ArrayList<String> titles = new ArrayList<>();
        String[] aa = {"动态", "广场"};
        tabNewsletter.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        // Each label goes to both the tab strip and the titles list, so the adapter's page titles
        // line up with the tabs.
        for (int i = 0; i < aa.length; i++) {
            tabNewsletter.addTab(aa[i]);
            titles.add(aa[i]);
        }
        ArrayList<Fragment> mFragments = new ArrayList<>();
        DynamicFragment dynamicFragment = new DynamicFragment();
        SquareFragment squareFragment = new SquareFragment();
        mFragments.add(dynamicFragment);
        mFragments.add(squareFragment);
        // The child fragment manager is used because the pages are nested inside this fragment.
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, titles);
        vpNewsletter.setAdapter(adapter);
        // The page-change listener moves the tab selection when the pager is swiped;
        // setupWithViewPager on the custom tab wrapper then ties the tab strip to the pager.
        vpNewsletter.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabNewsletter.getTabLayout()));
        tabNewsletter.setupWithViewPager(vpNewsletter);
        //设置广场为默认
        vpNewsletter.setCurrentItem(1);
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A guest goes to LoginActivity, and type 2 goes straight to PostNewsActivity.
                // Otherwise approvalstatus decides: 1 and 3 only show a toast, 0 opens
                // VerifiedActivity, and 2 opens PostNewsActivity. Any other value does nothing;
                // for example, type 1 with status 0 opens VerifiedActivity.
                if (SpUtils.getBoolean("isLogin")){
                    if (SpUtils.getInt("type") == 2){
                        startActivity(new Intent(getActivity(), PostNewsActivity.class));
                    }else {
                        if (SpUtils.getInt("approvalstatus") ==1){
                            ToastUtils.show("审核中，请等待审核通过");
                        }else if (SpUtils.getInt("approvalstatus") ==3){
                            ToastUtils.show("审核失败，请重新审核");
                        }else if (SpUtils.getInt("approvalstatus") ==0){
                            startActivity(new Intent(getActivity(), VerifiedActivity.class));
                        }else if(SpUtils.getInt("approvalstatus")==2){
                            startActivity(new Intent(getActivity(), PostNewsActivity.class));
                        }

                    }
                }else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });

    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
