/*
 * Shows one tab and one InterestTagSubFragment page per interest label. Labels come from the
 * presenter (loadLabels, then showLabels) or from a "SELECTEDTAG" event carrying the user's chosen
 * list. Both paths rebuild the tabs, fragments and tabNames in the same order and save the names
 * through saveTabNames. fragments and tabNames are the lists held by MyPagerAdapter, so they are
 * changed in place and the adapter is notified. Tapping the select-tab view opens MyTagsActivity
 * with the current names.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;

import com.ixleto.preread.R;
import com.ixleto.preread.activity.MyTagsActivity;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.BannerBean;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.NewsBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.ui.CustomTablayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.contract.HomePresenter;
import app.contract.HomeView;
import app.presenter.ContentPresenter;
import app.util.NavRequest;

import common.params.ParamsUtil;
import com.blankj.utilcode.util.SPStaticUtils;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SquareFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView, BaseFragment.FragmentCallback {

    public CustomTablayout tabType;
    public RelativeLayout ivSelecttab;
    public RelativeLayout rvHead;
    public ViewPager vpType;
    /**
     * Shared by reference with pagerAdapter; index i of fragments and of tabNames must describe
     * the same label.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public MyPagerAdapter pagerAdapter;
    public ArrayList<String> tabNames = new ArrayList<>();
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void eventBusDispose(NavRequest request) {
        super.eventBusDispose(request);
        // The whole tab set is replaced, not merged. Each InterestTagSubFragment gets its
        // labelCode before it is added, so the page knows which label it shows.
        if ("SELECTEDTAG".equals(request.path)) {
            tabType.removeAllTabs();
            fragments.clear();
            tabNames.clear();
            // If the event has no list under "key", selected is null and the loop throws
            // NullPointerException.
            ArrayList<LablesBean.DataBean> selected = request.extras.getParcelableArrayList("key");
            for (int i = 0; i < selected.size(); i++) {
                tabType.addTab(selected.get(i).getName());
                tabNames.add(selected.get(i).getName());
                String code = String.valueOf(selected.get(i).getCode());
                selected.get(i).getName();
                InterestTagSubFragment fragment = new InterestTagSubFragment();
                fragment.labelCode = code;
                fragments.add(fragment);
            }
            saveTabNames(tabNames);
            pagerAdapter.notifyDataSetChanged();
            // A limit equal to the page count keeps every page alive off screen, so switching tabs
            // does not recreate them.
            vpType.setOffscreenPageLimit(fragments.size());
        }
        // "reLoad" fetches the labels from the server again; the tabs are rebuilt when showLabels
        // runs.
        if ("reLoad".equals(request.path)) {
            loadLabels();

        }
    }

    @Override
    public void showBanners(BannerBean bannerBean) {
    }

    @Override
    public void showLabels(LablesBean labelsBean) {
        // Same rebuild as the "SELECTEDTAG" event, but from the server's label list.
        tabType.removeAllTabs();
        fragments.clear();
        tabNames.clear();
        for (int i = 0; i < labelsBean.getData().size(); i++) {
            tabNames.add(labelsBean.getData().get(i).getName());
            tabType.addTab(labelsBean.getData().get(i).getName());
            String code = String.valueOf(labelsBean.getData().get(i).getCode());
            labelsBean.getData().get(i).getName();
            InterestTagSubFragment fragment = new InterestTagSubFragment();
            fragment.labelCode = code;
            fragments.add(fragment);
        }
        saveTabNames(tabNames);
        pagerAdapter.notifyDataSetChanged();
        vpType.setOffscreenPageLimit(fragments.size());
    }

    @Override
    public void showNews(NewsBean newsBean) {

    }

    @Override
    public void showHomeEmpty() {

    }

    @Override
    public void onReadCountAdded(SimpleBean loginBean) {

    }

    @Override
    public void onNewsAppreciated(SimpleBean loginBean) {

    }

    @Override
    public void onAttitudeCancelled(SimpleBean loginBean) {
    }

    @Override
    public void onNewsDespised(SimpleBean loginBean) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_square;
    }

    @Override
    public void initData() {
        setCallback(this);
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, tabNames);
        vpType.setAdapter(pagerAdapter);
        // fragments is still empty here, so 0 is passed and ViewPager falls back to its minimum of
        // 1; the limit is raised once labels arrive.
        vpType.setOffscreenPageLimit(fragments.size());
        // 关联ViewPager和TabLayout
        vpType.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabType.getTabLayout()));
        tabType.setupWithViewPager(vpType);
        loadLabels();

        tabType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
    }

    public void loadLabels() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // A user with no stored userId is sent as "0"; otherwise ParamsUtil.putParam fills the
        // value.
        if (SPStaticUtils.contains("userId")) {
            ParamsUtil.putParam("userId", paramsMap, "userId");
        } else {
            paramsMap.put("userId", "0");
        }
        getPresenter().requestLabels(paramsMap, true, true);
    }


    public void onViewClicked() {
        Intent intent = new Intent(getActivity(), MyTagsActivity.class);
        // Passes the current tab names to MyTagsActivity under "selectedlable".
        intent.putStringArrayListExtra("selectedlable", tabNames);
        startActivity(intent);
    }

    @Override
    public HomePresenter createPresenter() {
        return new ContentPresenter(hostContext);
    }

    @Override
    public HomeView createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }



    /**
     * 保存tab状态
     */
    public void saveTabNames(List<String> name) {
        // Stores the count under "Status_size" and each name under "Status_" plus its index, e.g.
        // three tabs write Status_size=3 and Status_0 to Status_2. Keys beyond the new count from
        // an earlier, longer list stay in place, so readers must rely on Status_size.
        SPStaticUtils.put("Status_size", name.size());
        for (int i = 0; i < name.size(); i++) {
            String key = ParamsUtil.join("Status_", i);
            SPStaticUtils.remove(key);
            SPStaticUtils.put("Status_" + i, name.get(i));
        }

    }
}
