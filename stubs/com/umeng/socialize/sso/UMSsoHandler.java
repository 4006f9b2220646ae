/*
 * Stand-in for Umeng social's UMSsoHandler, the single-sign-on handler that takes the result of a
 * platform's sign-in screen. No such screen exists here.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

public class UMSsoHandler {

    /**
     * The result is ignored here; Umeng's handler uses it to finish the platform sign-in.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
