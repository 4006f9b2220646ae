/*
 * A read-only Gson model of one entry in Group.members, holding an id, role, alias and a nested
 * UserProfile; no field is serialized out, and only user has a setter.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupMember {
	@Expose(serialize = false)
	@SerializedName("id")
	private int id; 
	
	public int getId(){
		return id;
	}
	
	@Expose(serialize = false)
	@SerializedName("role")
	private int role; 
	
	public int getRole(){
		return role;
	}
	
	@Expose(serialize = false)
	@SerializedName("alias")
	private String alias;
	
	public String getAlias(){
		return alias;
	}
	
	@Expose(serialize = false)
	@SerializedName("user")
	private UserProfile user;
	
	public UserProfile getUser(){
		return user;
	}

	public void setUser(UserProfile user){
		this.user = user;
	}

}
