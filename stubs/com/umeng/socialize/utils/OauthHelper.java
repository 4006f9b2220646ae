/*
 * Stand-in for Umeng social's OauthHelper, which keeps the platform authorizations on the device.
 * The stand-in service never completes an authorization, so none is kept.
 */
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class OauthHelper {

    private OauthHelper() {
    }

    /**
     * Always false here; Umeng's OauthHelper checks for a stored platform token.
     */
    public static boolean isAuthenticated(Context context, SHARE_MEDIA platform) {
        return false;
    }

    public static void remove(Context context, SHARE_MEDIA platform) {
    }
}
