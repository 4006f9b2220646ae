/*
 * Holds the upload_token string read from a JSON reply; serialize = false keeps it out of output.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadToken {
	@SerializedName("upload_token")
	@Expose(serialize = false)
	private String uploadToken;		

	public String getUploadToken() {
		return uploadToken;
	}
}
