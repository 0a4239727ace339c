/*
 * Stand-in for GlideImageView's LayoutHelper (com.sunfusheng, not served by any registry): where
 * cell i of a NineImageView stands and how big it is, in px.
 */
package com.sunfusheng.widget;

import android.graphics.Point;

public interface LayoutHelper {

    Point getCoordinate(int position);

    Point getSize(int position);
}
