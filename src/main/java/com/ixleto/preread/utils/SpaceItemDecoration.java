/*
 * Adds spacing around items of a RecyclerView laid out by a LinearLayoutManager, choosing the
 * spaced sides by orientation and adding a closing gap only after the last item.
 */
package com.ixleto.preread.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public int horizontalSpace;
    public int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires a LinearLayoutManager or a subclass; any other manager makes this cast throw
        // ClassCastException.
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        if (manager.getOrientation() == OrientationHelper.VERTICAL) {
            // Example in vertical mode with horizontalSpace 8 and verticalSpace 12: every item
            // gets 12 above and 8 on each side, and only the last also gets 12 below, so each gap
            // between items is 12.
            if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                // 底部
                outRect.bottom = verticalSpace;
            }

            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.right = horizontalSpace;
        } else {
            // Horizontal mode mirrors this: every item gets left, top and bottom space, and only
            // the last gets space on its right.
            if (parent.getChildAdapterPosition(view) == manager.getItemCount() - 1) {
                // 最右侧
                outRect.right = horizontalSpace;
            }
            outRect.top = verticalSpace;
            outRect.left = horizontalSpace;
            outRect.bottom = verticalSpace;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

}
