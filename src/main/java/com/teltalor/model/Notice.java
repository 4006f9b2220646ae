/*
 * A Gson model of a notice: a content string and a time, plus related objects (a user, an
 * operator, an activity, a show feed and a group), each left null when its key is missing. Every
 * field is exposed both ways and has only a getter.
 */
package com.teltalor.model;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notice {

	@Expose
	@SerializedName("user")
	private UserInfo user;
	
	public UserInfo getUser(){
		return user;
	}

	@Expose
	@SerializedName("operator")
	private User operator;
	
	public User getOperator(){
		return operator;
	}	

	@Expose
	@SerializedName("activity")
	private Activity2 activity;

	public Activity2 getActivity() {
		return activity;
	}
	
	@Expose
	@SerializedName("show")
	private Feed show;
	
	public Feed getShow(){
		return show;
	}
	

	@Expose
	@SerializedName("content")
	private String content;

	public String getContent() {
		return content;
	}

	@Expose
	@SerializedName("time")
	private Date time;

	public Date getTime() {
		return time;
	}
	
	@Expose
	@SerializedName("group")
	private Group group;
	
	public Group getGroup(){
		return group;
	}
}
