/*
 * Stand-in for Umeng social's Sina Weibo single-sign-on handler.
 */
package com.umeng.socialize.sso;

public class SinaSsoHandler extends UMSsoHandler {
}
