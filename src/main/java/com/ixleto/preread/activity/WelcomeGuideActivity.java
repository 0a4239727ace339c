/*
 * Builds three guide pages from one item layout, each with its own text, and shows them in a
 * ViewPager through an adapter over the prebuilt page list. Only the last page shows the button.
 * initEvents, which BaseActivity runs after initData, attaches to that button the action that
 * stores firstOpen as true, opens HomeActivity and finishes, so back does not return here.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

/**
 * 首次启动的引导页：翻完最后一页点按钮，记下 firstOpen 并进入首页。
 */
public class WelcomeGuideActivity extends BaseActivity {

    public ViewPager vpWelcomeGuide;
    public List<View> pages = new ArrayList<>();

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
        return R.layout.activity_welcome_guide;
    }

    @Override
    public void initData() {
        vpWelcomeGuide = findViewById(R.id.vp_welcome_guide);
        int[] texts = {R.string.welcome_guide_news, R.string.welcome_guide_ranking, R.string.welcome_guide_community};
        for (int i = 0; i < texts.length; i++) {
            // The page is inflated with the pager as its parent but not attached, so the adapter
            // can add it itself.
            View page = LayoutInflater.from(this).inflate(R.layout.item_welcome_guide, vpWelcomeGuide, false);
            ((TextView) page.findViewById(R.id.tv_welcome_guide)).setText(texts[i]);
            // With three texts, i == 2 is the last page and the only one with a visible button.
            page.findViewById(R.id.btn_welcome_guide).setVisibility(i == texts.length - 1 ? View.VISIBLE : View.GONE);
            pages.add(page);
        }
        vpWelcomeGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is its own key object, so an identity check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same page view is reused rather than inflated again; destroyItem removes it
                // first, so it is never added twice.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initEvents() {
        // The last entry is the only page whose button is visible.
        pages.get(pages.size() - 1).findViewById(R.id.btn_welcome_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPStaticUtils.put("firstOpen", true);
                startActivity(new Intent(WelcomeGuideActivity.this, HomeActivity.class));
                finish();
            }
        });
    }
}
