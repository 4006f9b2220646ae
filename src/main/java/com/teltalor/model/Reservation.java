/*
 * A read-only Gson model of a reservation. Every field is serialize=false, so writing a
 * Reservation with @Expose filtering yields an empty object. It holds both the raw stadium_id and
 * user_id and the nested stadium and user objects, and Gson fills each independently, so nothing
 * here checks that they match. Only status has a setter.
 */
package com.teltalor.model;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Reservation {

	@Expose(serialize = false)
	@SerializedName("id")
	private int id; 
	
	@Expose(serialize = false)
	@SerializedName("stadium_id")
	private int stadiumId; 

	@Expose(serialize = false)
	@SerializedName("create_time")
	private Date createTime; 

	@Expose(serialize = false)
	@SerializedName("number")
	private int number; 

	/**
	 * setStatus changes only this copy; the new value is never serialized, so it cannot be sent
	 * back through this object.
	 */
	@Expose(serialize = false)
	@SerializedName("status")
	private int status; 

	/**
	 * start_time and end_time are parsed as given, and no check keeps start before end.
	 */
	@Expose(serialize = false)
	@SerializedName("start_time")
	private Date startTime; 

	@Expose(serialize = false)
	@SerializedName("end_time")
	private Date endTime; 

	@Expose(serialize = false)
	@SerializedName("stadium")
	private Stadium stadium; 

	@Expose(serialize = false)
	@SerializedName("user_id")
	private int userId; 

	@Expose(serialize = false)
	@SerializedName("demand")
	private VenueDemand demand; 

	@Expose(serialize = false)
	@SerializedName("order")
	private Order order; 
	
	@Expose(serialize = false)
	@SerializedName("user")
	private User user; 
	
	@Expose(serialize = false)
	@SerializedName("update_time")
	private Date updateTime;
	
	public Date getUpdateTime(){
		return updateTime;
	}
	
	public User getUser(){
		return user;
	}
	
	public Order getOrder(){
		return order;
	}
	
	public int getId(){
		return id;
	}
	
	public VenueDemand getDemand(){
		return demand;
	}
	
	public Stadium getStadium(){
		return stadium;
	}
	
	public int getStadiumId(){
		return stadiumId;
	}
	
	public Date getCreateTime(){
		return createTime;
	}
	
	public int getNumber(){
		return number;
	}
	
	public int getStatus(){
		return status;
	}

	public void setStatus(int status){
		this.status = status;
	}
	
	public Date getStartTime(){
		return startTime;
	}
	
	public Date getEndTime(){
		return endTime;
	}
	
	public int getUserId(){
		return userId;
	}
}
