/*
 * Stand-in for GlideImageView's GridLayoutHelper (com.sunfusheng, not served by any registry):
 * cells of one size in rows of spanCount, margin px apart.
 */
package com.sunfusheng.widget;

import android.graphics.Point;

public class GridLayoutHelper implements LayoutHelper {

    private final int spanCount;
    private final int cellWidth;
    private final int cellHeight;
    private final int margin;

    public GridLayoutHelper(int spanCount, int cellWidth, int cellHeight, int margin) {
        this.spanCount = Math.max(1, spanCount);
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.margin = margin;
    }

    @Override
    public Point getCoordinate(int position) {
        return new Point((position % spanCount) * (cellWidth + margin),
                (position / spanCount) * (cellHeight + margin));
    }

    @Override
    public Point getSize(int position) {
        return new Point(cellWidth, cellHeight);
    }
}
