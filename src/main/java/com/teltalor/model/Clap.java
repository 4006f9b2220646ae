/*
 * Holds one clap parsed from JSON by Gson: its id, the clapping user's id and that User. All three
 * skip serialization, and the class has no setters.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Clap {
	@SerializedName("id") 
	@Expose(serialize = false)
	private int id;
	@SerializedName("user_id")
	@Expose(serialize = false)
	private int userId;
	@SerializedName("user")
	@Expose(serialize = false)
	private User user;
	
	public User getUser() {
		return user;
	}
	
	public int getId() {
		return id;
	}
	
	public int getUserId() {
		return userId;
	}
}
