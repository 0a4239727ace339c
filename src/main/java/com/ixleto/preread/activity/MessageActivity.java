/*
 * Message center with three tabs (personal, task and system notices), each a MessageSubFragment in
 * a pager with swiping turned off, switched by a segmented control. initData makes the fragments
 * and tags each with its index and title, and initEvents moves the pager when a segment is
 * checked. The header's right-hand text toggles between edit and cancel: tapping it posts a
 * NavRequest named after the current tab's title over EventBus. Switching tabs resets that label
 * from whether the new tab's bottom bar is showing.
 */
package com.ixleto.preread.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.fragment.MessageSubFragment;
import com.ixleto.preread.ui.NoScrollViewPager;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.util.NavRequest;

import org.greenrobot.eventbus.EventBus;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {

    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RadioButton buttonPersonalmsg;
    public RadioButton buttonTaskmsg;
    public RadioButton buttonSystemmsg;
    public SegmentedGroup segmented2;
    public NoScrollViewPager vpMessage;

    public ViewPagerFragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    /**
     * No presenter or view contract is used here; both factories return null.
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
    public void initData() {
        // The titles double as event tags and as the names posted in NavRequest, so index i must
        // mean the same tab in both.
        String[] title = {"个人通知", "任务通知", "系统通知"};
        // Starts on the first segment, matching the pager's first page.
        buttonPersonalmsg.setChecked(true);
        tvHeadtitle.setText("消息中心");
        tvHeadfinish.setText("编辑");
        // A recreated screen drops the tabs the system restored (they lack their type and tag), so
        // the pager shows, and the tab switch reads, the ones made here.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            getSupportFragmentManager().beginTransaction().remove(restored).commitNow();
        }
        List<Fragment> fragments = new ArrayList<>();
        // initialType is the tab index, 0 to 2 in title order.
        for (int i = 0; i < 3; i++) {
            MessageSubFragment fragment = new MessageSubFragment();
            fragment.initialType = i;
            fragment.eventTag = title[i];
            fragments.add(fragment);
        }
        pagerAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), fragments);
        vpMessage.setAdapter(pagerAdapter);
        // A limit of 3 keeps every tab's fragment and view alive, so the tab switch can read
        // getView of any of them.
        vpMessage.setOffscreenPageLimit(fragments.size());

    }

    @Override
    public void initEvents() {
        //切换事件
        segmented2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case moves the pager, then sets the label from that tab's bottom bar:
                // visible means the tab is in edit mode, so the label offers cancel.
                switch (checkedId) {
                    case R.id.button_personalmsg:
                        vpMessage.setCurrentItem(0);
                        MessageSubFragment fragment0 = (MessageSubFragment) pagerAdapter.getItem(0);
                        View mypersonalmsg = fragment0.getView().findViewById(R.id.ll_mycollection_bottom_dialog);
                        if (mypersonalmsg.getVisibility() == View.VISIBLE) {
                            tvHeadfinish.setText("取消");
                        } else {
                            tvHeadfinish.setText("编辑");
                        }
                        break;
                    case R.id.button_taskmsg:
                        vpMessage.setCurrentItem(1);
                        MessageSubFragment fragment1 = (MessageSubFragment) pagerAdapter.getItem(1);
                        View sysmsg = fragment1.getView().findViewById(R.id.ll_mycollection_bottom_dialog);
                        if (sysmsg.getVisibility() == View.VISIBLE) {
                            tvHeadfinish.setText("取消");
                        } else {
                            tvHeadfinish.setText("编辑");
                        }
                        break;
                    case R.id.button_systemmsg:
                        vpMessage.setCurrentItem(2);
                        MessageSubFragment fragment2 = (MessageSubFragment) pagerAdapter.getItem(2);
                        View taskmsg = fragment2.getView().findViewById(R.id.ll_mycollection_bottom_dialog);
                        if (taskmsg.getVisibility() == View.VISIBLE) {
                            tvHeadfinish.setText("取消");
                        } else {
                            tvHeadfinish.setText("编辑");
                        }
                        break;
                }
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_headfinish: //编辑
                //选择编辑或取消
                Bundle bundle = new Bundle();
                // Tells the receiver that the request came from this screen.
                bundle.putString("from","MessageActivity");
                // Posts to the current tab by its title, then flips the label; example: on tab 1
                // showing 编辑 it posts NavRequest("任务通知") and shows 取消.
                switch (vpMessage.getCurrentItem()) {
                    case 0:
                        EventBus.getDefault().post(new NavRequest("个人通知", bundle));
                        if (tvHeadfinish.getText().toString().equals("编辑")) {
                            tvHeadfinish.setText("取消");
                        } else {
                            tvHeadfinish.setText("编辑");
                        }
                        break;
                    case 1:
                        EventBus.getDefault().post(new NavRequest("任务通知", bundle));
                        if (tvHeadfinish.getText().toString().equals("编辑")) {
                            tvHeadfinish.setText("取消");
                        } else {
                            tvHeadfinish.setText("编辑");
                        }
                        break;
                    case 2:
                        EventBus.getDefault().post(new NavRequest("系统通知", bundle));
                        if (tvHeadfinish.getText().toString().equals("编辑")) {
                            tvHeadfinish.setText("取消");
                        } else {
                            tvHeadfinish.setText("编辑");
                        }
                        break;
                }
                break;

        }
    }


    /**
     * Serves the fragments from the list it was given, so getItem returns the same instances the
     * tab switch casts and reads.
     */
    public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments = new ArrayList<>();

        public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return null == fragments ? 0 : fragments.size();
        }
    }
}
