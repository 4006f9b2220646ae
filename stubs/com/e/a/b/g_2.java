/*
 * Stand-in for the short name under which the app calls Universal Image Loader's ImageLoader: no
 * registry serves this name, so it hands on to the single
 * com.nostra13.universalimageloader.core.ImageLoader that DzApplication initialises.
 */
package com.e.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.File;

public class g_2 {
    private static final g_2 instance = new g_2();

    final ImageLoader loader = ImageLoader.getInstance();

    g_2() {
    }

    /** Same as ImageLoader.getInstance(). */
    public static g_2 a() {
        return instance;
    }

    /** Same as displayImage(uri, view). */
    public void a(String uri, ImageView view) {
        loader.displayImage(uri, view);
    }

    /** Same as displayImage(uri, view, options); null options mean the loader's defaults. */
    public void a(String uri, ImageView view, d_2 options) {
        loader.displayImage(uri, view, options(options));
    }

    /** Same as displayImage(uri, view, listener). */
    public void a(String uri, ImageView view, ImageLoadingListener listener) {
        loader.displayImage(uri, view, listener);
    }

    /** Same as displayImage(uri, view, options, listener). */
    public void a(String uri, ImageView view, d_2 options, ImageLoadingListener listener) {
        loader.displayImage(uri, view, options(options), listener);
    }

    /** Same as displayImage(uri, view, options, listener, progressListener). */
    public void a(String uri, ImageView view, d_2 options, ImageLoadingListener listener,
                  ImageLoadingProgressListener progressListener) {
        loader.displayImage(uri, view, options(options), listener, progressListener);
    }

    /** Same as getDiskCache(). */
    public DiskCache b() {
        return new DiskCache(loader.getDiskCache());
    }

    /** Same as stop(): cancels the loads still running or queued. */
    public void e() {
        loader.stop();
    }

    static DisplayImageOptions options(d_2 options) {
        return options == null ? null : options.options;
    }

    /** The disk cache as the app calls it: a(uri) is get(uri), the cached file or null. */
    public static class DiskCache {
        final com.nostra13.universalimageloader.cache.disc.DiskCache cache;

        DiskCache(com.nostra13.universalimageloader.cache.disc.DiskCache cache) {
            this.cache = cache;
        }

        public File a(String uri) {
            return cache.get(uri);
        }
    }
}
