package com.teltalor.model;

/**
 * Token and openid pair; both stay null until populated.
 */
public class OAuthToken {

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "access_token")
	private String accessToken;

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "openid")
	private String openid;

	public String getAccessToken() {
		return accessToken;
	}

	public String getOpenid() {
		return openid;
	}

}
