/*
 * A serializable snapshot of a ChatMessage, built only through its constructor and read through
 * getters. Every field is both written and read by Gson, including user, which ChatMessage itself
 * does not serialize.
 */
package com.teltalor.model;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageView {
	@Expose
	@SerializedName("user")
	private UserInfo user;
	
	@Expose
	@SerializedName("messageType")
	private int messageType;
	
	@Expose
	@SerializedName("content")
	private String content;
	
	@Expose
	@SerializedName("duration")
	private int duration;
	
	@Expose
	@SerializedName("latitude")
	private double latitude;
	
	/**
	 * Serialized under the key longtitude, spelled that way, so JSON readers must use that key and
	 * not longitude.
	 */
	@Expose
	@SerializedName("longtitude")
	private double longitude;
	
	@Expose
	@SerializedName("time")
	private Date time;
	
	@Expose
	@SerializedName("status")
	private int status;
	
	@Expose
	@SerializedName("width")
	private int width;
	
	@Expose
	@SerializedName("height")
	private int height;
	
	/**
	 * Copies the message type into messageType and sets status to 1 for every view, whatever state
	 * the message is in; time has no getter and reaches others only through JSON.
	 */
	public MessageView(ChatMessage msg){
		this.user = msg.getUser();
		this.messageType = msg.getType();
		this.content = msg.getContent();
		this.duration = msg.getDuration();
		this.latitude = msg.getLatitude();
		this.longitude = msg.getLongitude();
		this.time = msg.getTime();
		this.status = 1;
		this.width = msg.getWidth();
		this.height = msg.getHeight();
	}
	
	public UserInfo getUser(){
		return user;
	}
	
	public int getMessageType(){
		return messageType;
	}
	
	public String getContent(){
		return content;
	}
	
	public int getStatus(){
		return status;
	}
	
	public int getDuration(){
		return duration;
	}
	
	public double getLatitude(){
		return latitude;
	}
	
	public double getLongitude(){
		return longitude;		
	}
	
	public int getHeight(){
		return height;
	}
	
	public int getWidth(){
		return width;
	}
}
