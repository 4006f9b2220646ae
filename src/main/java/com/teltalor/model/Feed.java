package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Nothing here keeps clapNum equal to claps.size(), or commentNum equal to any list. Each setter
 * changes only its own field.
 */
public class Feed {
	@b_2(a = "id") 
	@a_2(a = false)
	private int id;
	@b_2(a = "activity_id")
	@a_2(a = false)
	private int activityId;
	@b_2(a = "user_id") 
	@a_2(a = false)
	private int userId;
	@b_2(a = "time")
	@a_2
	private Date time;
	@b_2(a = "content")
	@a_2
	private String content;
	@b_2(a = "images")
	@a_2
	private ArrayList<Image> images;
	@b_2(a = "clap_num")
	@a_2(a = false)
	private int clapNum;
	@b_2(a = "comment_num")
	@a_2(a = false)
	private int commentNum;
	@b_2(a = "user")
	@a_2(a = false)
	private User user;
	@b_2(a = "claps")
	@a_2
	private List<Clap> claps;
	@b_2(a = "activity")
	@a_2
	private Activity2 activity;
	@b_2(a = "clapped")
	@a_2
	private int clapped;
	@b_2(a = "region_id")
	@a_2
	private int regionId;
	/**
	 * sportId is a long, while regionId and the other ids are int.
	 */
	@b_2(a = "sport_id")
	@a_2
	private long sportId;
	@b_2(a = "activity_type")
	@a_2(a = false)
	private int activityType;
	@b_2(a = "activity_name")
	@a_2(a = false)
	private String activityName;
	@b_2(a = "activity_cover_image")
	@a_2(a = false)
	private String activityCoverImage;
	/**
	 * 1 while the show is displayed to others, 2 once its owner hides it.
	 */
	@b_2(a = "on_display")
	@a_2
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
	
	/**
	 * clapped is an int rather than a boolean, and its values are not checked here.
	 */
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

	/**
	 * Returns the list itself, not a copy, so changes the caller makes show up in this feed.
	 */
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
	
	public void setClaps(List<Clap> claps) {
		this.claps = claps;
	}

}
