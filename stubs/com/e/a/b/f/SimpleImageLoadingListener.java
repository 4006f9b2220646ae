/*
 * Stand-in for the plain name SimpleImageLoadingListener that the app imports from the short
 * package com.e.a.b.f: no registry serves this name. It is the same listener as com.e.a.b.f.d_2;
 * a failure reaches onLoadingFailed(uri, view, com.e.a.b.a.FailReason).
 */
package com.e.a.b.f;

import android.view.View;

import com.e.a.b.a.FailReason;
import com.e.a.b.a.b_2;

public class SimpleImageLoadingListener extends d_2 {
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {
        onLoadingFailed(imageUri, view, (FailReason) failReason);
    }
}
