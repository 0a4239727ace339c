/*
 * Switches tabs inside one container by hiding the current fragment and then showing the chosen
 * one, or adding it on its first visit, so each tab's fragment is built once and keeps its state.
 * initData builds the tab views and opens the news tab, and initEvents maps a click on any tab
 * view back to its index. An EventBus request with path loginToHome returns to the news tab, and
 * opening the ranking or mine tab may launch GuideActivity.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.fragment.NewsLetterFragment;
import com.ixleto.preread.fragment.CommunityFragment;
import com.ixleto.preread.fragment.MineFragment;
import com.ixleto.preread.fragment.RankingFragment;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.util.NavRequest;

/**
 * 首页：快讯、排行、社区、我的四个标签，每个标签一个 fragment。
 */
public class HomeActivity extends BaseActivity {

    /**
     * These indexes are positions in both tabs and fragments, so the view order in initData must
     * match them.
     */
    public static final int TAB_NEWS = 0;
    public static final int TAB_RANKING = 1;
    public static final int TAB_COMMUNITY = 2;
    public static final int TAB_MINE = 3;

    public TextView[] tabs;
    /**
     * Filled lazily by selectTab; a null slot means the tab has not been shown yet.
     */
    public Fragment[] fragments = new Fragment[4];
    /**
     * Starts at -1 until the first selectTab, so nothing is hidden on the first call.
     */
    public int currentTab = -1;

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
        return R.layout.activity_home;
    }

    @Override
    public void initData() {
        tabs = new TextView[]{findViewById(R.id.tv_home_news), findViewById(R.id.tv_home_ranking),
                findViewById(R.id.tv_home_community), findViewById(R.id.tv_home_mine)};
        selectTab(TAB_NEWS);
    }

    @Override
    public void initEvents() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matches by identity against the tab views, so a view not in tabs selects
                // nothing.
                for (int i = 0; i < tabs.length; i++) {
                    if (tabs[i] == view) {
                        selectTab(i);
                    }
                }
            }
        };
        for (TextView tab : tabs) {
            tab.setOnClickListener(listener);
        }
    }

    /**
     * The fragment a tab shows. A tab's fragment joins here with one case line; until then the
     * tab shows an empty container.
     */
    public Fragment createTabFragment(int tab) {
        switch (tab) {
            case TAB_NEWS:
                return new NewsLetterFragment();
            case TAB_RANKING:
                return new RankingFragment();
            case TAB_COMMUNITY:
                return new CommunityFragment();
            case TAB_MINE:
                return new MineFragment();
            default:
                return null;
        }
    }

    public void selectTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0 && fragments[currentTab] != null) {
            transaction.hide(fragments[currentTab]);
        }
        // On the first visit the fragment is created and added; later visits only show it. If
        // createTabFragment returns null, the slot stays null and the next visit tries again.
        if (fragments[tab] == null) {
            fragments[tab] = createTabFragment(tab);
            if (fragments[tab] != null) {
                transaction.add(R.id.fl_home_content, fragments[tab]);
            }
        } else {
            transaction.show(fragments[tab]);
        }
        // commitAllowingStateLoss lets the switch run even after the activity's state is saved, at
        // the cost of the change not surviving a restore.
        transaction.commitAllowingStateLoss();
        // Only the chosen tab view is marked selected, which drives its selected-state look.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        currentTab = tab;
        // The ranking and the mine tab each show their guide once.
        if (tab == TAB_RANKING && !SPStaticUtils.getBoolean("firstOpenRanking")) {
            // getBoolean returns false for a key never stored, so a fresh install opens the guide.
            openGuide("ranking");
        }
        if (tab == TAB_MINE && !SPStaticUtils.getBoolean("firstOpenSetting")) {
            openGuide("setting");
        }
    }

    /**
     * The "from" extra tells GuideActivity which guide to show.
     */
    public void openGuide(String from) {
        Intent intent = new Intent(HomeActivity.this, GuideActivity.class);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void eventBusDispose(NavRequest request) {
        super.eventBusDispose(request);
        // Only a loginToHome request acts here; other paths reach the base handler only.
        if ("loginToHome".equals(request.path)) {
            selectTab(TAB_NEWS);
        }
    }
}
