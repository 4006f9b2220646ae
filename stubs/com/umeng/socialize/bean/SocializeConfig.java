/*
 * Stand-in for Umeng social's SocializeConfig, reached through UMSocialService.getConfig(). The
 * stand-in service starts no SSO screen, so no activity result belongs to a handler.
 */
package com.umeng.socialize.bean;

import com.umeng.socialize.sso.UMSsoHandler;

public class SocializeConfig {

    /**
     * Accepts the handler; no SSO screen is ever started for it.
     */
    public void setSsoHandler(UMSsoHandler handler) {
    }

    /**
     * Always null: no result comes back from an SSO screen.
     */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
