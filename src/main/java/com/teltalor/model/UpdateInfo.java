package com.teltalor.model;

public class UpdateInfo {

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("url")
	private String url;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("description")
	private String description;

	/**
	 * The @SerializedName value here is camel case, unlike the snake-case values elsewhere; keep that spelling
	 * exact.
	 */
	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("versionCode")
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
