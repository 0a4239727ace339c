/*
 * Wraps a scrollable TabLayout in a FrameLayout and builds each tab from an inflated item view
 * holding a title text and an indicator. A listener registered in the constructor marks the text
 * selected and shows the indicator on selection, hiding it again on unselection. Subclasses choose
 * the item layout by overriding getTabItemLayout, and customViewList keeps the inflated views in
 * the order they were added.
 */
package com.ixleto.preread.ui;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixleto.preread.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A TabLayout whose tabs are custom views (title and indicator). The selected tab shows its
 * indicator. setupWithViewPager only links tab selection to the pager, so the tabs stay as added.
 */
public class CustomTablayout extends FrameLayout {

    public TabLayout tabLayout;
    /**
     * Parallel to the tabs: addTab appends here and removeAllTabs clears both, so index i matches
     * tab position i as long as tabs change only through these methods.
     */
    public List<View> customViewList = new ArrayList<>();

    public CustomTablayout(Context context) {
        this(context, null);
    }

    public CustomTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabLayout = new TabLayout(context);
        // Zero height hides the built-in indicator; the item view's own indicator is shown instead
        // by mark.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mark(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mark(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public int getTabItemLayout() {
        return R.layout.tab_item;
    }

    /**
     * Does nothing for a tab without a custom view; otherwise both ids must exist in the item
     * layout, or findViewById returns null and this throws.
     */
    public void mark(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        if (view != null) {
            view.findViewById(R.id.tab_item_text).setSelected(selected);
            view.findViewById(R.id.tab_item_indicator).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void addTab(String title) {
        View view = LayoutInflater.from(getContext()).inflate(getTabItemLayout(), tabLayout, false);
        ((TextView) view.findViewById(R.id.tab_item_text)).setText(title);
        // Starts hidden; the first tab added to an empty TabLayout is selected automatically,
        // which fires the constructor's listener and shows its indicator.
        view.findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
        customViewList.add(view);
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    public void removeAllTabs() {
        tabLayout.removeAllTabs();
        customViewList.clear();
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public List<View> getCustomViewList() {
        return customViewList;
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        tabLayout.addOnTabSelectedListener(listener);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
