/*
 * A Gson model of a venue demand. sport_id, type_id, demand_amount, start_time, end_time,
 * stadium_ids and stadium_type are both written and read, so they form the serialized payload. id,
 * create_time, inquiry_num and order_num come only from incoming JSON. Setters cover the written
 * fields except stadiumType.
 */
package com.teltalor.model;

import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VenueDemand {
	/**
	 * Never serialized, so outgoing JSON carries no id; a demand built in code keeps 0.
	 */
	@Expose(serialize = false)
	@SerializedName("id")
	private int id;

	@Expose
	@SerializedName("sport_id")
	private int sportId;

	@Expose
	@SerializedName("type_id")
	private int typeId;
	
	@Expose
	@SerializedName("demand_amount")
	private int demandAmount; 
	
	/**
	 * No check keeps start_time before end_time, and either may be null.
	 */
	@Expose
	@SerializedName("start_time")
	private Date startTime;
	
	@Expose
	@SerializedName("end_time")
	private Date endTime; 

	/**
	 * Kept as a single string rather than a list and passed through unparsed.
	 */
	@Expose
	@SerializedName("stadium_ids")
	private String stadiumIds;	
	
	@Expose(serialize = false)
	@SerializedName("create_time")
	private Date createTime;	
	
	/**
	 * inquiry_num and order_num are counters that are read from JSON only and have no setters.
	 */
	@Expose(serialize = false)
	@SerializedName("inquiry_num")
	private int inquiryNum;	

	@Expose(serialize = false)
	@SerializedName("order_num")
	private int orderNum;
	
	/**
	 * Written out as a nested object but has no setter, so only a deserialized demand carries one.
	 */
	@Expose
	@SerializedName("stadium_type")
	private StadiumType stadiumType;
	
	public StadiumType getStadiumType(){
		return stadiumType;
	}
	
	public int getInquiryNum(){
		return inquiryNum;
	}
	
	public int getOrderNum(){
		return orderNum;
	}
	
	public int getId(){
		return id;
	}

	public String getStadiumIds() {
		return stadiumIds;
	}
	
	public void setStadiumIds(String stadiumIds) {
		this.stadiumIds = stadiumIds;
	}

	public int getSportId() {
		return sportId;
	}

	public void setSportId(int sportId) {
		this.sportId = sportId;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}
	
	public int getDemandAmount() {
		return demandAmount;
	}

	public void setDemandAmount(int demandAmount) {
		this.demandAmount = demandAmount;
	}
	
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	
	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	
	public Date getCreateTime(){
		return createTime;
	}
}
