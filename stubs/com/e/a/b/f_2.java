/*
 * Stand-in for the short name under which the app calls Universal Image Loader's
 * DisplayImageOptions.Builder: no registry serves this name, so it hands on to the served builder.
 */
package com.e.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

public class f_2 {
    final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    /** Same as resetViewBeforeLoading(reset). */
    public f_2 a(boolean reset) {
        builder.resetViewBeforeLoading(reset);
        return this;
    }

    /** Same as cacheInMemory(cache). */
    public f_2 b(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    /** Same as cacheOnDisk(cache). */
    public f_2 c(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    /** Same as considerExifParams(consider). */
    public f_2 d(boolean consider) {
        builder.considerExifParams(consider);
        return this;
    }

    /** Same as showImageOnLoading(resId). */
    public f_2 a(int resId) {
        builder.showImageOnLoading(resId);
        return this;
    }

    /** Same as showImageForEmptyUri(resId). */
    public f_2 b(int resId) {
        builder.showImageForEmptyUri(resId);
        return this;
    }

    /** Same as showImageOnFail(resId). */
    public f_2 c(int resId) {
        builder.showImageOnFail(resId);
        return this;
    }

    /** Same as bitmapConfig(config). */
    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    /** Same as imageScaleType(type); com.e.a.b.a.e holds the values. */
    public f_2 a(ImageScaleType type) {
        builder.imageScaleType(type);
        return this;
    }

    /** Same as displayer(displayer). */
    public f_2 a(BitmapDisplayer displayer) {
        builder.displayer(displayer);
        return this;
    }

    /** Same as build(). */
    public d_2 a() {
        return new d_2(builder.build());
    }
}
