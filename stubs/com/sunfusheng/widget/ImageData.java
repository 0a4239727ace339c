/*
 * Stand-in for GlideImageView's ImageData (com.sunfusheng, not served by any registry): one
 * picture of a NineImageView, its URL and its real size in px (0 when unknown).
 */
package com.sunfusheng.widget;

public class ImageData {

    final String url;
    public int realWidth;
    public int realHeight;

    public ImageData(String url) {
        this.url = url;
    }
}
