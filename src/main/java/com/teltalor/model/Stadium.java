package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Only the descriptive text fields have setters. id, region, sport, opening times and coordinates
 * are read-only here.
 */
public class Stadium {
	@b_2(a = "id")
	@a_2(a = false) 
	private int id;
	@b_2(a = "name")
	@a_2
	private String name;
	@b_2(a = "hours_intro")
	@a_2
	private String hoursIntro;
	@b_2(a = "address")
	@a_2
	private String address;
	@b_2(a = "intro")	
	@a_2
	private String intro;
	@b_2(a = "field_intro")  			//场地介绍
	@a_2
	private String fieldIntro;		
	@b_2(a = "price_intro")
	@a_2
	private String priceIntro;
	@b_2(a = "geohash")
	@a_2(a = false)
	private String geohash;
	@b_2(a = "phone_num")
	@a_2
	private String phoneNum;
	@b_2(a = "service")  				//服务
	@a_2
	private int service;		
	@b_2(a = "cover_image") 
	@a_2
	private String coverImage;
	@b_2(a = "bookable")
	@a_2(a = false)
	private int bookable;
	@b_2(a = "region_id")
	@a_2(a = false)
	private int regionId;
	@b_2(a = "types") 		//场馆类型
	@a_2(a = false)
	private ArrayList<StadiumType> types;
	@b_2(a = "sport")
	@a_2(a = false)
	private Sport sport;
	/**
	 * openTime and closeTime are java.sql.Time, and the formatters below show only hours and
	 * minutes.
	 */
	@b_2(a = "open_time") 
	@a_2
	private Time openTime;
	@b_2(a = "stadium_condition")
	@a_2(a = false)
	private int stadiumCondition;
	@b_2(a = "manager_id")
	@a_2(a = false)
	private int managerId;
	@b_2(a = "sport_id")
	@a_2(a = false)
	private int sportId;
	/**
	 * lat and lng default to 0.0, which is a real point on the map, not a missing marker.
	 */
	@b_2(a = "lat")
	@a_2(a = false)
	private double lat;
	@b_2(a = "lng")
	@a_2(a = false)
	private double lng;
	@b_2(a = "close_time") 
	@a_2
	private Time closeTime;		
	@b_2(a = "region") 		//场馆所在地区
	@a_2(a = false)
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
	
	/**
	 * A new SimpleDateFormat is made per call because instances are not thread-safe. HH is
	 * 24-hour, so half past seven in the evening prints 19:30, in the default time zone. openTime
	 * must not be null.
	 */
	public String getFormattedOpenTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(openTime);
	}
	
	/**
	 * Same rules as getFormattedOpenTime. closeTime must not be null.
	 */
	public String getFormattedCloseTime() {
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
