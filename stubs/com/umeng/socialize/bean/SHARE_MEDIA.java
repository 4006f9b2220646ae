/*
 * Stand-in for Umeng social's SHARE_MEDIA: the platforms the app shares to or signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE
}
