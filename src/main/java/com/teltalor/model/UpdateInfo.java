package com.teltalor.model;

public class UpdateInfo {

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "url")
	private String url;

	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "description")
	private String description;

	/**
	 * The b_2 value here is camel case, unlike the snake-case values elsewhere; keep that spelling
	 * exact.
	 */
	@com.c.a.a.a_2(a = false)
	@com.c.a.a.b_2(a = "versionCode")
	private int versionCode;

	public int getVersionCode() {
		return versionCode;
	}

	public String getUrl() {
		return url;
	}

	public String getDescription() {
		return description;
	}

}
