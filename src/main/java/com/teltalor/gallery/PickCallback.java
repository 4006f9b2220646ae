package com.teltalor.gallery;

import android.net.Uri;

/**
 * Called with the cropped image uri.
 */
public interface PickCallback {
    /**
     * Called only after the crop activity returns a successful result.
     */
    public void onPicked(Uri uri);
}
