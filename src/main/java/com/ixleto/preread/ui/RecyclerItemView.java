/*
 * Makes a list row swipe sideways to reveal a menu child with id slide. Measuring finds that
 * child, a layout with changed bounds records its width and resets scrolling to zero, and every
 * scroll change shifts the child to follow the scrolled content. When the finger lifts or the
 * gesture is cancelled, the row snaps fully open or fully closed depending on whether half the
 * menu width was passed.
 */
package com.ixleto.preread.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.ixleto.preread.R;

public class RecyclerItemView extends HorizontalScrollView {
    private SlidingButtonListener slidingButtonListener;
    public RelativeLayout slideView;

    public int slideWidth;

    /**
     * Updated by snapToEdge to match the offset it snaps to.
     */
    private Boolean isOpen = false;


    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isOpen = false;
        // 去掉阴影
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    public void setSlidingButtonListener(SlidingButtonListener listener) {
    }

    /**
     * 滑动距离超过菜单宽度一半时展开菜单，否则收起
     */
    public void snapToEdge() {
        int scrollX = getScrollX();
        // Example: with slideWidth 200, a release at scrollX 100 opens to 200, while one at 99
        // closes to 0.
        if (scrollX >= (slideWidth / 2)) {
            this.smoothScrollTo(slideWidth, 0);
            isOpen = true;
            if (slidingButtonListener != null) {
                slidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            this.smoothScrollTo(0, 0);
            isOpen = false;
        }

    }

    public interface SlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(RecyclerItemView slidingButtonView);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Width is read only after a layout that changed bounds, so slideWidth stays 0 until then;
        // scrolling is reset so a row with new bounds starts closed.
        if (changed) {
            this.scrollTo(0, 0);
            slideWidth = slideView.getWidth();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Looked up on every measure pass; onLayout and onScrollChanged dereference it, so the
        // layout must contain a RelativeLayout with id slide.
        slideView = (RelativeLayout) findViewById(R.id.slide);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Translation is l minus slideWidth: with width 200, at scrollX 0 the menu sits at -200
        // and at scrollX 200 it reaches 0.
        super.onScrollChanged(l, t, oldl, oldt);
        //因为这里是开启了绝对定位，所以右边视图是要往左边滚动出来，就是[负数]。。。
        slideView.setTranslationX(l - slideWidth);
    }

    /**
     * HorizontalScrollView 是继承FrameLayout。这个是第一个可以处理Touch事件的控件
     * 我们可以做判断只处理左右滚动。其他不处理。
     */

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move still go to super so dragging scrolls the row.
                if (slidingButtonListener != null) {
                    slidingButtonListener.onDownOrMove(this);
                }
                return super.onTouchEvent(ev);
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Returning true without calling super skips HorizontalScrollView's own release
                // handling, so the snap alone decides the final offset.
                snapToEdge();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }


}
