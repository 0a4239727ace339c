/*
 * Glide transformation that cuts the centered square out of a bitmap and draws it as a circle with
 * a stroked border of the given width and color. transform does the drawing. equals, hashCode and
 * updateDiskCacheKey depend only on the border width and color.
 */
package app.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

public class CircleCropTransformation extends BitmapTransformation {

    public final String id = CircleCropTransformation.class.getName();
    public float borderWidth;
    public Paint borderPaint;

    public CircleCropTransformation(float borderWidth, int borderColor) {
        this.borderWidth = borderWidth;
        borderPaint = new Paint();
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setDither(true);
    }


    @Override
    public Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        //宽度和高度的最小值
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        //圆形图片的开始点
        int x = (toTransform.getWidth() - size) / 2;
        // For a 300x200 source, size is 200, x is 50 and y is 0, so the middle 200x200 square is
        // taken.
        int y = (toTransform.getHeight() - size) / 2;
        //截取正中间的正方形Bitmap
        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
        //从复用池获取Bitmap,没有则新建
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        //初始化画布和画笔
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The square and the result have the same size, so shader pixels line up one to one; CLAMP
        // only matters past the edges.
        BitmapShader shader = new BitmapShader(squared, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        //绘制圆形图片和边框
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        // A stroke is centered on its path, so the radius is pulled in by half the border width.
        // With size 200 and width 4, the radius is 98 and the stroke spans 96 to 100, inside the
        // bitmap.
        canvas.drawCircle(r, r, r - (borderWidth / 2f), borderPaint);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when the border width and color are the same, so the cache keeps each border apart.
        return obj instanceof CircleCropTransformation
                && ((CircleCropTransformation) obj).borderWidth == borderWidth
                && ((CircleCropTransformation) obj).borderPaint.getColor() == borderPaint.getColor();
    }

    @Override
    public int hashCode() {
        // Built from the same string as the disk cache key; width 4f and color -1, for example,
        // append "4.0-1" to the class name.
        return (id + borderWidth + borderPaint.getColor()).hashCode();
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The cache key is the class name with the border width and color.
        messageDigest.update((id + borderWidth + borderPaint.getColor()).getBytes(Key.CHARSET));
    }
}
