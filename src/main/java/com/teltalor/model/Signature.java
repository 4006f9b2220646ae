/*
 * Holds a sign string read from JSON; serialize = false keeps it out of output.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Signature {
	@SerializedName("sign") 
	@Expose(serialize = false)
	private String sign;
	
	public String getSign() {
		return sign;
	}
}
