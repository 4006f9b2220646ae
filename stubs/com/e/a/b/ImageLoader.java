/*
 * Stand-in for the plain name ImageLoader that the app imports from the short package com.e.a.b:
 * no registry serves this name. It is the same loader as com.e.a.b.g_2 (the served ImageLoader
 * that DzApplication initialises), with getInstance/displayImage beside the short names.
 */
package com.e.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoader extends g_2 {
    private static final ImageLoader instance = new ImageLoader();

    ImageLoader() {
    }

    public static ImageLoader a() {
        return instance;
    }

    public static ImageLoader getInstance() {
        return instance;
    }

    public void displayImage(String uri, ImageView view) {
        a(uri, view);
    }

    public void displayImage(String uri, ImageView view, d_2 options) {
        a(uri, view, options);
    }

    public void displayImage(String uri, ImageView view, ImageLoadingListener listener) {
        a(uri, view, listener);
    }
}
