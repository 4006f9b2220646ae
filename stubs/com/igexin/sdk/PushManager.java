/*
 * Stand-in for Getui's PushManager, the push client. No push server is reached, so nothing is
 * handed to the app's receiver yet.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
    }
}
