/*
 * Stand-in for the short name under which the app implements Universal Image Loader's
 * ImageLoadingProgressListener: no registry serves this name. a(uri, view, current, total) is
 * onProgressUpdate.
 */
package com.e.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public interface b_2 extends ImageLoadingProgressListener {
    void a(String imageUri, View view, int current, int total);

    @Override
    default void onProgressUpdate(String imageUri, View view, int current, int total) {
        a(imageUri, view, current, total);
    }
}
