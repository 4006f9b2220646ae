/*
 * Reads the selection limit from the intent, defaulting to 1 when the maxNum extra is absent, and
 * adds GalleryFragment as the whole content view.
 */
package com.teltalor.gallery;

import android.os.Bundle;

import com.teltalor.activity.BaseActivity;

/**
 * Hosts GalleryFragment to pick up to "maxNum" photos. The fragment returns them as the
 * "imageList" string list extra with RESULT_OK.
 */
public class GalleryActivity extends BaseActivity {

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("maxNum", 1);
        // On re-creation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GalleryFragment()).commit();
        }
    }

    /**
     * The most photos the fragment lets the user select.
     */
    public int getMaxCount() {
        return maxCount;
    }
}
