/*
 * Stand-in for the short name under which the app implements PhotoViewAttacher.OnPhotoTapListener;
 * hands on to it.
 */
package uk.co.senab.photoview;

import android.view.View;

public interface j extends PhotoViewAttacher.OnPhotoTapListener {
    void a(View view, float x, float y);

    @Override
    default void onPhotoTap(View view, float x, float y) {
        a(view, x, y);
    }
}
