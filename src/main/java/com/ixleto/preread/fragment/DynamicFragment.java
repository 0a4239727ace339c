/*
 * Shows two child pages, attention and recommend, in a ViewPager and keeps them in step with a
 * two-button segmented control. Selecting a button moves the pager, and swiping the pager checks
 * the matching button, with index 0 for attention and 1 for recommend in both directions. The
 * fragment uses no presenter, so createPresenter and createView return null.
 */
package com.ixleto.preread.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseFragment;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends BaseFragment {
    public RadioButton buttonAttention;
    public RadioButton buttonRecommend;
    public SegmentedGroup segmented2;
    public ViewPager vpMessage;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void initData() {
        List<Fragment> list = new ArrayList<>();
        AttentionFragment fragmentAttention = new AttentionFragment();
        RecommendFragment fragmentRecommend = new RecommendFragment();
        list.add(fragmentAttention);
        list.add(fragmentRecommend);
        // getChildFragmentManager makes the pages children of this fragment rather than of the
        // activity.
        ViewPagerFragmentAdapter adapterMessage = new ViewPagerFragmentAdapter(getChildFragmentManager(), list);
        vpMessage.setAdapter(adapterMessage);
        // A limit equal to the page count, here 2, keeps both pages alive while the other one is
        // shown.
        vpMessage.setOffscreenPageLimit(list.size());
        // The starting page and button are set before either listener is attached, so neither
        // callback fires for this initial state.
        vpMessage.setCurrentItem(1);
        buttonRecommend.setChecked(true);
        //选项卡选择事件
        segmented2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.button_attention:
                        // 对应itemId的子Fragment的Tab被选中，驱动ViewPager选中对应的Fragment
                        vpMessage.setCurrentItem(0);
                        break;
                    case R.id.button_recommend:
                        // 对应itemId的子Fragment的Tab被选中，驱动ViewPager选中对应的Fragment
                        vpMessage.setCurrentItem(1);
                        break;
                }
            }
        });

        //分页监听
        vpMessage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button here also fires the segmented group's listener, which asks the
                // pager for the page it already shows.
                switch (position) {
                    case 0:
                        buttonAttention.setChecked(true);
                        break;
                    case 1:
                        buttonRecommend.setChecked(true);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the fragments in list order, so a list index is the page position both listeners rely
     * on.
     */
    public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

        public List<Fragment> fragments = new ArrayList<>();

        public ViewPagerFragmentAdapter(FragmentManager fragmentManager,
                                        List<Fragment> fragmentList) {
            super(fragmentManager);
            // The passed list replaces the initial empty one and is kept by reference, not copied.
            this.fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages instead of throwing.
            return fragments != null ? fragments.size() : 0;
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter; the base class receives null.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
