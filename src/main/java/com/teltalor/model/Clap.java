package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

/**
 * There are no setters and no constructor assigns fields, so all values are read-only here.
 */
public class Clap {
	@b_2(a = "id") 
	@a_2(a = false)
	private int id;
	@b_2(a = "user_id")
	@a_2(a = false)
	private int userId;
	@b_2(a = "user")
	@a_2(a = false)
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
