/*
 * Stand-in for GlideImageView's NineImageView (com.sunfusheng, not served by any registry): a
 * ViewGroup of up to nine ImageView cells placed and sized by a LayoutHelper, each picture loaded
 * with Glide (centre-cropped, with round corners when enabled; a GIF plays only with loadGif).
 */
package com.sunfusheng.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class NineImageView extends ViewGroup {

    private static final int MAX_COUNT = 9;

    private final List<ImageData> images = new ArrayList<>();
    private LayoutHelper layoutHelper;
    private boolean loadGif;
    private boolean roundCorner;
    private int roundCornerRadius;

    public NineImageView(Context context) {
        this(context, null);
    }

    public NineImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NineImageView loadGif(boolean loadGif) {
        this.loadGif = loadGif;
        return this;
    }

    public NineImageView enableRoundCorner(boolean enable) {
        this.roundCorner = enable;
        return this;
    }

    public NineImageView setRoundCornerRadius(int radius) {
        this.roundCornerRadius = radius;
        return this;
    }

    public void setData(List<ImageData> data, LayoutHelper helper) {
        images.clear();
        if (data != null) {
            images.addAll(data.subList(0, Math.min(MAX_COUNT, data.size())));
        }
        layoutHelper = helper;
        RequestManager glide = Glide.with(getContext());
        while (getChildCount() > images.size()) {
            glide.clear(getChildAt(getChildCount() - 1));
            removeViewAt(getChildCount() - 1);
        }
        while (getChildCount() < images.size()) {
            ImageView cell = new ImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(cell);
        }
        RequestOptions options = roundCorner && roundCornerRadius > 0
                ? new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(roundCornerRadius))
                : new RequestOptions().centerCrop();
        for (int i = 0; i < images.size(); i++) {
            ImageView cell = (ImageView) getChildAt(i);
            String url = images.get(i).url;
            if (loadGif) {
                glide.load(url).apply(options).into(cell);
            } else {
                glide.asBitmap().load(url).apply(options).into(cell);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount() && layoutHelper != null; i++) {
            Point at = layoutHelper.getCoordinate(i);
            Point size = layoutHelper.getSize(i);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(size.x, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(size.y, MeasureSpec.EXACTLY));
            width = Math.max(width, at.x + size.x);
            height = Math.max(height, at.y + size.y);
        }
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && layoutHelper != null; i++) {
            Point at = layoutHelper.getCoordinate(i);
            View child = getChildAt(i);
            int left = getPaddingLeft() + at.x;
            int top = getPaddingTop() + at.y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
