/*
 * Maps one feed entry from JSON through Gson, with its author, images, claps and linked Activity2.
 * Fields marked serialize = false are only read: the ids, both counters, the user, and
 * activity_type, activity_name and activity_cover_image. When Gson honors @Expose, the rest are
 * also written: time, content, images, claps, activity, clapped, region_id, sport_id and
 * on_display. Setters exist only for clapped, the clap count, claps, the comment count and
 * on_display. Those values can therefore be changed on a parsed entry without fetching it again.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Feed {
	@SerializedName("id") 
	@Expose(serialize = false)
	private int id;
	@SerializedName("activity_id")
	@Expose(serialize = false)
	private int activityId;
	@SerializedName("user_id") 
	@Expose(serialize = false)
	private int userId;
	@SerializedName("time")
	@Expose
	private Date time;
	@SerializedName("content")
	@Expose
	private String content;
	@SerializedName("images")
	@Expose
	private ArrayList<Image> images;
	@SerializedName("clap_num")
	@Expose(serialize = false)
	private int clapNum;
	@SerializedName("comment_num")
	@Expose(serialize = false)
	private int commentNum;
	@SerializedName("user")
	@Expose(serialize = false)
	private User user;
	@SerializedName("claps")
	@Expose
	private List<Clap> claps;
	@SerializedName("activity")
	@Expose
	private Activity2 activity;
	/**
	 * Stored as an int rather than a boolean and changed through setClapped; nothing in this class
	 * gives its values a meaning.
	 */
	@SerializedName("clapped")
	@Expose
	private int clapped;
	@SerializedName("region_id")
	@Expose
	private int regionId;
	@SerializedName("sport_id")
	@Expose
	private long sportId;
	@SerializedName("activity_type")
	@Expose(serialize = false)
	private int activityType;
	@SerializedName("activity_name")
	@Expose(serialize = false)
	private String activityName;
	@SerializedName("activity_cover_image")
	@Expose(serialize = false)
	private String activityCoverImage;
	/**
	 * 1 while the show is displayed to others, 2 once its owner hides it.
	 */
	@SerializedName("on_display")
	@Expose
	private int onDisplay;
	
	public String getActivityCoverImage() {
		return activityCoverImage;
	}
	
	public String getActivityName() {
		return activityName;
	}
	
	public int getActivityType() {
		return activityType;
	}
	
	public long getSportId() {
		return sportId;
	}
	
	public int getRegionId() {
		return regionId;
	}
	
	public int getClapped() {
		return clapped;
	}
	
	public void setClapped(int clapped) {
		this.clapped = clapped;
	}

	public int getOnDisplay() {
		return onDisplay;
	}

	public void setOnDisplay(int onDisplay) {
		this.onDisplay = onDisplay;
	}

	public int getId() {
		return id;
	}
	
	public Activity2 getActivity() {
		return activity;
	}
	
	public int getActivityId() {
		return activityId;
	}
	
	public int getUserId() {
		return userId;
	}

	public Date getTime() {
		return time;
	}

	public String getContent() {
		return content;
	}

	public ArrayList<Image> getImages() {
		return images;
	}
	
	public int getClapNum() {
		return clapNum;
	}
	
	public void setClapNum(int clapNum) {
		this.clapNum = clapNum;
	}
	
	public int getCommentNum() {
		return commentNum;
	}
	
	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public User getUser() {
		return user;
	}
	
	public List<Clap> getClaps() {
		return claps;
	}
	
	/**
	 * Replaces the list reference itself, so the caller's list becomes the one getClaps returns;
	 * clapNum is not updated along with it.
	 */
	public void setClaps(List<Clap> claps) {
		this.claps = claps;
	}

}
