/*
 * A Gson model holding a content string and an int id; both are read from JSON, never written
 * back, and have getters only.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment3 {
	@Expose(serialize = false)
	@SerializedName("content")
	private String content;
	
	@Expose(serialize = false)
	@SerializedName("id")
	private int id;
	
	public String getContent(){
		return content;
	}
	
	public int getId(){
		return id;
	}

}
