/*
 * Reuses all of CustomTablayout's tab building and selection marking and changes only the layout
 * each new tab inflates, so that layout must still contain tab_item_text and tab_item_indicator.
 */
package com.ixleto.preread.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.ixleto.preread.R;

/**
 * The ranking tabs: CustomTablayout with the ranking tab item.
 */
public class CustomRankingTablayout extends CustomTablayout {

    public CustomRankingTablayout(Context context) {
        super(context);
    }

    public CustomRankingTablayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTabItemLayout() {
        return R.layout.tab_item_ranking;
    }
}
