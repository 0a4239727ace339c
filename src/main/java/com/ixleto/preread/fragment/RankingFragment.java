/*
 * Shows rankings as two tab rows over a pager: a fixed row of four ranking kinds (reading,
 * comments, shares, likes) and a row of labels. Each label has its own RankingSubFragment page.
 * Labels arrive through onLabels after loadRankingData asks the presenter, or through a
 * "SELECTEDTAG" event bus message; "reLoad" fetches them again. Both label paths clear and refill
 * the shared fragments and titles lists in place and then notify pagerAdapter. Picking a ranking
 * kind posts a "rankingType" event with a numeric code, and the header icon opens a popup whose
 * items post a "type" event with a period name.
 */
package com.ixleto.preread.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.ui.CustomRankingTablayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import common.params.ParamsUtil;
import app.contract.LabelPresenter;
import app.contract.LabelsLoadView;
import app.util.NavRequest;
import app.presenter.LabelListPresenter;
import common.util.SpUtils;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class RankingFragment extends BaseFragment<LabelsLoadView, LabelPresenter> implements LabelsLoadView{

    public ImageView tvHeadfinish;
    public RelativeLayout rvHead;
    public CustomRankingTablayout tabType;
    public CustomRankingTablayout tabTimeType;
    public ViewPager vpType;

    /**
     * The lists below are passed to this adapter in initData. After that they are only cleared and
     * refilled, never replaced, before notifyDataSetChanged is called.
     */
    public MyPagerAdapter pagerAdapter;


    public ArrayList<Fragment> fragments = new ArrayList<>();
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Created on the first header click and reused after that.
     */
    public PopupWindow popupWindow;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void eventBusDispose(NavRequest navRequest) {
        super.eventBusDispose(navRequest);
        // Resets the ranking kind to the first tab, then rebuilds the label tabs and pages from
        // the list stored under "key". For example, entries A with code 5 and B with code 7 give
        // tabs A and B and pages whose labelCode is "5" and "7".
        if ("SELECTEDTAG".equals(navRequest.path)) {
            // If another tab was selected, this fires onTabSelected and posts rankingType "1"; if
            // tab 0 was already selected, only onTabReselected runs, and it is empty.
            tabTimeType.getTabLayout().getTabAt(0).select();
            tabTimeType.getTabLayout().setSelected(true);
            tabType.removeAllTabs();
            fragments.clear();
            titles.clear();
            ArrayList<LablesBean.DataBean> dataBeans = navRequest.extras.getParcelableArrayList("key");
            for (int i = 0; i < dataBeans.size(); i++) {
                tabType.addTab(dataBeans.get(i).getName());
                titles.add(dataBeans.get(i).getName());
                String code = String.valueOf(dataBeans.get(i).getCode());
                dataBeans.get(i).getName();
                RankingSubFragment subFragment = new RankingSubFragment();
                subFragment.labelCode = code;
                fragments.add(subFragment);
            }
            pagerAdapter.notifyDataSetChanged();
            // The limit is set to the page count so that every label page is kept alive; ViewPager
            // raises any value below 1 to 1.
            vpType.setOffscreenPageLimit(fragments.size());

        }

        // Asks the presenter for labels again, then returns the ranking kind to the first tab.
        if ("reLoad".equals(navRequest.path)) {
            loadRankingData();
            tabTimeType.getTabLayout().getTabAt(0).select();

        }
    }

    @Override
    public LabelsLoadView createView() {
        // Returns this fragment as the view, so the presenter's results come back through onLabels
        // and onLabelsEmpty.
        return this;
    }

    @Override
    public LabelPresenter createPresenter() {
        return new LabelListPresenter(hostContext);
    }


    @Override
    public void initData() {
        // Tab order sets the codes used in the listener below: positions 0 to 3 post type "1" to
        // "4".
        tabTimeType.addTab("阅读榜");
        tabTimeType.addTab("评论榜");
        tabTimeType.addTab("分享榜");
        tabTimeType.addTab("点赞榜");
        // This runs before the listener is added further down, so the first selection posts no
        // rankingType event.
        tabTimeType.getTabLayout().getTabAt(0).select();
        // The lists are empty here; onLabels or the SELECTEDTAG event fills them later, so the
        // pager starts with no pages.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpType.setAdapter(pagerAdapter);
        vpType.setOffscreenPageLimit(fragments.size());
        vpType.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabType.getTabLayout()));
        tabType.setupWithViewPager(vpType);
        loadRankingData();

        tabTimeType.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position chooses the code; for example, position 2 (shares) posts type
                // "3". Any other position posts nothing.
                switch (tab.getPosition()) {
                    case 0:
                        //阅读榜
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "1");
                        EventBus.getDefault().post(new NavRequest("rankingType", bundle));
                        break;
                    case 1:
                        //评论榜

                        Bundle bundle1 = new Bundle();
                        bundle1.putString("type", "2");
                        EventBus.getDefault().post(new NavRequest("rankingType", bundle1));


                        break;
                    case 2:
                        //分享榜

                        Bundle bundle2 = new Bundle();
                        bundle2.putString("type", "3");
                        EventBus.getDefault().post(new NavRequest("rankingType", bundle2));

                        break;
                    case 3:
                        //点赞榜

                        Bundle bundle3 = new Bundle();
                        bundle3.putString("type", "4");
                        EventBus.getDefault().post(new NavRequest("rankingType", bundle3));


                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void loadRankingData() {
        HashMap<String, String> params = new HashMap<>();
        // A logged-in user sends a userId filled in by ParamsUtil.putParam; a guest sends "0".
        if (SpUtils.getBoolean("isLogin")) {
            ParamsUtil.putParam("userId", params,"userId");
        } else {
            params.put("userId", "0");
        }
        getPresenter().loadLabelList(params, true, true);
    }


    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Rx streams composed with this transformer are disposed when the fragment reaches
        // DESTROY.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    /**
     * Called by the binding class when the header icon is clicked.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_headfinish:
                // The icon shows its selected state while the popup is open; the dismiss listener
                // switches it back.
                tvHeadfinish.setImageDrawable(getActivity().getDrawable(R.drawable.icon_selecttag));
                View contentView = getLayoutInflater().inflate(R.layout.item_popup, null);
                //把上边写好的布局设置给contentView
                if (null == popupWindow){
                    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setOutsideTouchable(true);
                }

                // A second click while the popup is showing closes it. Touching outside also
                // closes it, because the popup is focusable and outside-touchable.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(tvHeadfinish, 0, 0);
                }
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvHeadfinish.setImageDrawable(getActivity().getDrawable(R.drawable.icon_noselecttag));
                    }
                });
                // Each period item posts a "type" event with its period name (hour, day, week,
                // month) and closes the popup. Closing it also triggers the dismiss listener,
                // which resets the icon.
                contentView.findViewById(R.id.tv_hour).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "小时榜");
                        EventBus.getDefault().post(new NavRequest("type", bundle));
                        popupWindow.dismiss();

                    }
                });
                contentView.findViewById(R.id.tv_day).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "日榜");
                        EventBus.getDefault().post(new NavRequest("type", bundle));
                        popupWindow.dismiss();

                    }
                });
                contentView.findViewById(R.id.tv_week).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "周榜");
                        EventBus.getDefault().post(new NavRequest("type", bundle));
                        popupWindow.dismiss();

                    }
                });
                contentView.findViewById(R.id.tv_mouth).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "月榜");
                        EventBus.getDefault().post(new NavRequest("type", bundle));
                        popupWindow.dismiss();

                    }
                });


                break;
        }
    }

    @Override
    public void onLabels(LablesBean labels) {
        // Same rebuild as the SELECTEDTAG case, but the ranking kind tab is left alone. An empty
        // data list leaves no pages.
        tabType.removeAllTabs();
        fragments.clear();
        titles.clear();
        for (int i = 0; i < labels.getData().size(); i++) {
            titles.add(labels.getData().get(i).getName());
            tabType.addTab(labels.getData().get(i).getName());
            String code = String.valueOf(labels.getData().get(i).getCode());
            labels.getData().get(i).getName();
            RankingSubFragment subFragment = new RankingSubFragment();
            subFragment.labelCode = code;
            fragments.add(subFragment);
        }
        pagerAdapter.notifyDataSetChanged();
        vpType.setOffscreenPageLimit(fragments.size());

    }

    @Override
    public void onLabelsEmpty() {
    }


}
