/*
 * A Glide transformation that rounds the corners of a bitmap. It draws the source into a pooled
 * bitmap of the same size through a clamped shader. equals, hashCode and updateDiskCacheKey all
 * depend only on the class ID and the radius, so Glide shares cached results between instances
 * with equal radii.
 */
package com.ixtelix.imagepicker.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds a picture's corners by radius pixels.
 */
public class RoundTransform extends BitmapTransformation {

    private static final String ID = "com.ixtelix.imagepicker.transform.RoundTransform";

    private final int radius;

    public RoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the source's size and ignores outWidth and outHeight; any resizing has
        // to come from earlier transformations.
        Bitmap result = pool.get(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // The shader fills a rounded rectangle covering the whole bitmap, so the area outside the
        // corner arcs stays transparent.
        new Canvas(result).drawRoundRect(new RectF(0, 0, toTransform.getWidth(), toTransform.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The disk cache key is the ID followed by the radius, for example the ID plus "8" for
        // radius 8, so different radii are cached separately.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
