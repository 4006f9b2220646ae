/*
 * A Gson model of a user summary: id, name and avatar are both written and read, while alias and
 * access_type are only read. The constructor fills id, name, avatar and rank from a dao User,
 * leaving alias null and accessType 0.
 */
package com.teltalor.model;

import com.teltalor.dao.user.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo {
	@Expose
	@SerializedName("id")
	private long id;
	
	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("avatar")
	private String avatar;
	
	@Expose(serialize = false)
	@SerializedName("alias")
	private String alias;

	@Expose(serialize = false)
	@SerializedName("access_type")
	private int accessType;
	
	public String getAlias(){
		return alias;
	}
	
	public int getAccessType(){
		return accessType;
	}
	
	public UserInfo(User u){
		this.id = u.getId();
		this.name = u.getEmail();
		this.avatar = u.getAvatarUrl();
		this.rank = u.getGender();
	}
	
	private int rank; 
	
	public int getRank(){
		return rank;
	}
	
	public long getId(){
		return id;
	}
	
	public String getName(){
		return name;
	}
	
	public String getAvatar(){
		return avatar;
	}
}
