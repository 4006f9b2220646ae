/*
 * Reads access_token and openid from JSON as strings. Both are serialize=false with getters only,
 * so a parsed token is not written back out.
 */
package com.teltalor.model;

public class OAuthToken {

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("access_token")
	private String accessToken;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("openid")
	private String openid;

	public String getAccessToken() {
		return accessToken;
	}

	public String getOpenid() {
		return openid;
	}

}
