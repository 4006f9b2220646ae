/*
 * Stand-in for the short name under which the app extends Universal Image Loader's
 * SimpleImageLoadingListener: no registry serves this name. It is the served listener, and hands
 * its calls on to a(uri, view) when loading starts, a(uri, view, reason) when it fails and
 * a(uri, view, bitmap) when it completes.
 */
package com.e.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.e.a.b.a.b_2;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class d_2 extends SimpleImageLoadingListener {
    public void a(String imageUri, View view) {
    }

    public void a(String imageUri, View view, b_2 failReason) {
    }

    public void a(String imageUri, View view, Bitmap loadedImage) {
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        a(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        a(imageUri, view, new com.e.a.b.a.FailReason(failReason));
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(imageUri, view, loadedImage);
    }
}
