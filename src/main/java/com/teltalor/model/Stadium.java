/*
 * Models a stadium as exchanged with the server through Gson: descriptive text, contact, opening
 * hours, location, region, sport and types. When Gson honors @Expose, name, hours, address,
 * intros, phone, service, cover image and the open and close times are written as well as read.
 * Ids, geohash, coordinates, bookable, condition, manager and the nested Sport, StadiumType list
 * and Region are only read. Setters cover just some of the written text fields, so the app can
 * fill an outgoing stadium with them. The two formatting methods turn the Time fields into display
 * strings.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class Stadium {
	@SerializedName("id")
	@Expose(serialize = false) 
	private int id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("hours_intro")
	@Expose
	private String hoursIntro;
	@SerializedName("address")
	@Expose
	private String address;
	@SerializedName("intro")	
	@Expose
	private String intro;
	@SerializedName("field_intro")  			//场地介绍
	@Expose
	private String fieldIntro;		
	@SerializedName("price_intro")
	@Expose
	private String priceIntro;
	@SerializedName("geohash")
	@Expose(serialize = false)
	private String geohash;
	@SerializedName("phone_num")
	@Expose
	private String phoneNum;
	@SerializedName("service")  				//服务
	@Expose
	private int service;		
	@SerializedName("cover_image") 
	@Expose
	private String coverImage;
	@SerializedName("bookable")
	@Expose(serialize = false)
	private int bookable;
	@SerializedName("region_id")
	@Expose(serialize = false)
	private int regionId;
	@SerializedName("types") 		//场馆类型
	@Expose(serialize = false)
	private ArrayList<StadiumType> types;
	@SerializedName("sport")
	@Expose(serialize = false)
	private Sport sport;
	/**
	 * This is a java.sql.Time, which is a java.util.Date subclass, so SimpleDateFormat can format
	 * it directly in getFormattedOpenTime.
	 */
	@SerializedName("open_time") 
	@Expose
	private Time openTime;
	@SerializedName("stadium_condition")
	@Expose(serialize = false)
	private int stadiumCondition;
	@SerializedName("manager_id")
	@Expose(serialize = false)
	private int managerId;
	@SerializedName("sport_id")
	@Expose(serialize = false)
	private int sportId;
	/**
	 * lat and lng are only read from the JSON; geohash is parsed as a separate field and is not
	 * derived from them here.
	 */
	@SerializedName("lat")
	@Expose(serialize = false)
	private double lat;
	@SerializedName("lng")
	@Expose(serialize = false)
	private double lng;
	@SerializedName("close_time") 
	@Expose
	private Time closeTime;		
	@SerializedName("region") 		//场馆所在地区
	@Expose(serialize = false)
	private Region region;

	public String getHoursIntro() {
		return hoursIntro;
	}
	
	public void setHoursIntro(String hoursIntro) {
		this.hoursIntro = hoursIntro;
	}
	
	public String getFieldIntro() {
		return fieldIntro;
	}
	
	public void setFieldIntro(String fieldIntro) {
		this.fieldIntro = fieldIntro;
	}
	
	public String getPriceIntro() {
		return priceIntro;
	}
	
	public void setPriceIntro(String priceIntro) {
		this.priceIntro = priceIntro;
	}
	
	public ArrayList<StadiumType> getTypes() {
		return types;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public Region getRegion() {
		return region;
	}
	
	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getFormattedOpenTime() {
		// Builds a new SimpleDateFormat on each call, so no instance is shared across threads,
		// since SimpleDateFormat is not thread-safe. HH gives 24-hour time in the device's default
		// time zone, so a 9:05 PM opening prints as 21:05. A null openTime, as when open_time is
		// missing from the JSON, makes format throw a NullPointerException.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(openTime);
	}
	
	public String getFormattedCloseTime() {
		// Same as getFormattedOpenTime but for closeTime, with the same 24-hour output and the
		// same failure on null.
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(closeTime);
	}

	public Sport getSport() {
		return sport;
	}
	
	public void setIntro(String intro) {
		this.intro = intro;
	}

	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}
	
	public int getRegionId() {
		return regionId;
	}
	
	public String getAddress() {
		return address;
	}
	
	public String getIntro() {
		return intro;
	}
	
	public String getGeohash() {
		return geohash;
	}
	
	public String getPhoneNum() {
		return phoneNum;
	}
	
	public int getService() {
		return service;
	}
	
	public String getCoverImage() {
		return coverImage;
	}
	
	public int getBookable() {
		return bookable;
	}
	
	public Time getOpenTime() {
		return openTime;
	}
	
	public int getStadiumCondition() {
		return stadiumCondition;
	}
	
	public int getManagerId() {
		return managerId;
	}
	
	public int getSportId() {
		return sportId;
	}
	
	public double getLat() {
		return lat;
	}
	
	public double getLng() {
		return lng;
	}

}
