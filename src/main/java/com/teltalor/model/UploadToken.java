package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

/**
 * Holds one string with a getter only. It is null until filled.
 */
public class UploadToken {
	@b_2(a = "upload_token")
	@a_2(a = false)
	private String uploadToken;		

	public String getUploadToken() {
		return uploadToken;
	}
}
