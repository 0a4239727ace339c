/*
 * Pager whose swiping is off while scrollDisabled is true, the default: both touch hooks then
 * return false, so it neither intercepts gestures meant for its children nor pages on drag.
 */
package com.ixleto.preread.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不去滚动的ViewPager
 */

public class NoScrollViewPager extends ViewPager {
    /**
     * Read on every touch event, so setting it to false re-enables swiping at once.
     */
    public boolean scrollDisabled = true;  //禁止滑动

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return  scrollDisabled ?  false : super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return  scrollDisabled ?  false : super.onTouchEvent(ev);
    }
}
