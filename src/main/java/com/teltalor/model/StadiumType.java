/*
 * Names one stadium type under a sport id. All three fields are read from JSON only, and the class
 * has no setters.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StadiumType {
	@SerializedName("id")
	@Expose(serialize = false)
	private int id;
	@SerializedName("sport_id")
	@Expose(serialize = false)
	private int sportId;
	@SerializedName("name")
	@Expose(serialize = false)
	private String name;
	
	public String getName() {
		return name;
	}
	
	public int getId() {
		return id;
	}
	
	public int getSportId() {
		return sportId;
	}
}
