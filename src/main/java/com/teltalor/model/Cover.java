/*
 * A Gson model of a cover, with a long id and a cover_image string; both are parsed from JSON,
 * excluded from serialization, and have no setters.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cover {

	@Expose(serialize = false)
	@SerializedName("id")
	private long id; 

	@Expose(serialize = false)
	@SerializedName("cover_image")
	private String coverImage; 
	
	public long getId(){
		return id;
	}
	
	public String getCoverImage(){
		return coverImage;
	}

}
