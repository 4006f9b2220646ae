/*
 * Holds two strings that Gson reads from the captcha and show_status_txt keys and also writes out
 * under them; there are getters but no setters.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Captcha {
	@Expose
	@SerializedName("captcha")
	private String captcha;
	
	@Expose
	@SerializedName("show_status_txt")
	private String showStatusTxt;
	
	public String getCaptcha(){
		return captcha;
	}
	
	public String getShowStatusTxt(){
		return showStatusTxt;
	}
}
