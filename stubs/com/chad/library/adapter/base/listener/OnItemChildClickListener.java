/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9's listener.OnItemChildClickListener (not
 * served): a touch listener on the RecyclerView that turns a tap on a row's registered child
 * view (BaseViewHolder.addOnClickListener) into onSimpleItemChildClick.
 */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {

    private float downX;
    private float downY;
    private boolean tracking;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tracking = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(recyclerView.getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - downX) > slop || Math.abs(event.getY() - downY) > slop) {
                    tracking = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tap(recyclerView, event.getX(), event.getY());
                }
                tracking = false;
                break;
            default:
                tracking = false;
                break;
        }
        return false;
    }

    /**
     * No pressed state is drawn on the touched child here, while the library's gesture-based
     * listener shows one with the click.
     */
    private void tap(RecyclerView recyclerView, float x, float y) {
        View row = recyclerView.findChildViewUnder(x, y);
        if (row == null || !(recyclerView.getChildViewHolder(row) instanceof BaseViewHolder)) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(row);
        BaseQuickAdapter adapter = holder.getAdapter();
        int position = holder.getLayoutPosition() - (adapter == null ? 0 : adapter.getHeaderLayoutCount());
        if (adapter == null || position < 0) {
            return;
        }
        Rect rect = new Rect();
        for (int viewId : holder.getChildClickViewIds()) {
            View child = holder.getView(viewId);
            if (child != null && child.isShown() && child.isEnabled()) {
                child.getDrawingRect(rect);
                recyclerView.offsetDescendantRectToMyCoords(child, rect);
                if (rect.contains((int) x, (int) y)) {
                    onSimpleItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
