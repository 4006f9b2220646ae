/*
 * Maps a group's JSON through Gson. Eight fields are both written and read: sport_id, region_id,
 * name, slogan, type, cover_image, need_approval and is_internal, so serializing a Group with
 * @Expose filtering emits only these keys. All other fields come from the server and are read-only
 * in JSON, including the member and activity lists and the creator. Most written fields have
 * setters, but type and is_internal do not. role also has a setter, though changes to it stay
 * local because role is never serialized.
 */
package com.teltalor.model;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Group {
	/**
	 * Read from JSON but never written, so serialized output carries no group id.
	 */
	@Expose(serialize = false)
	@SerializedName("id")
	private int id; 
	
	@Expose
	@SerializedName("sport_id")
	private int sportId; 
	
	@Expose
	@SerializedName("region_id")
	private int regionId; 
			
	@Expose
	@SerializedName("name")
	private String name;
	
	@Expose(serialize = false)
	@SerializedName("create_time")
	private Date createTime; 
	
	@Expose
	@SerializedName("slogan")
	private String slogan; 
	
	/**
	 * Has no setter, so it can only come from JSON; a Group built in code serializes it as 0.
	 */
	@Expose
	@SerializedName("type")
	private int type; 
	
	@Expose(serialize = false)
	@SerializedName("code")
	private String code;
	
	@Expose(serialize = false)
	@SerializedName("creator_id")
	private int creatorId;
		
	@Expose
	@SerializedName("cover_image")
	private String coverImage; 
	
	@Expose(serialize = false)
	@SerializedName("activity_num")
	private int activityNum;
	
	@Expose(serialize = false)
	@SerializedName("member_num")
	private int memberNum; 
	
	@Expose(serialize = false)
	@SerializedName("jid")
	private String jid; 
	
	@Expose(serialize = false)
	@SerializedName("role")
	private int role; 
	
	/**
	 * Written as an int flag; setNeedApproval accepts any int and checks no range.
	 */
	@Expose
	@SerializedName("need_approval")
	private int needApproval; 
	
	/**
	 * Unlike need_approval this has no setter, so although it is written out it only gets a
	 * non-zero value from JSON.
	 */
	@Expose
	@SerializedName("is_internal")
	private int isInternal; 
	
	@Expose(serialize = false)
	@SerializedName("is_member")
	private int isMember; 
	
	@Expose(serialize = false)
	@SerializedName("apply_status")
	private int applyStatus; 
	
	@Expose(serialize = false)
	@SerializedName("in_event")
	private int inEvent; 
	
	/**
	 * Null rather than empty when the JSON has no members key; getMembers returns this same list,
	 * so changes made by callers alter the group.
	 */
	@Expose(serialize = false)
	@SerializedName("members")
	private ArrayList<GroupMember> members; 
	
	@Expose(serialize = false)
	@SerializedName("region_name")
	private String regionName;	
	
	@Expose(serialize = false)
	@SerializedName("create_user")
	private User createUser;	
	
	/**
	 * Behaves like members: null when the key is absent, and getActivities hands out the live
	 * list.
	 */
	@Expose(serialize = false)
	@SerializedName("activities")
	private ArrayList<Activity2> activities;	
	
	/**
	 * 1 when only the group's managers may publish activities in it.
	 */
	@Expose(serialize = false)
	@SerializedName("activity_permission")
	private int activityPermission;
	
	public String getRegionName(){
		return regionName;
	}
	
	public User getCreateUser(){
		return createUser;
	}
	
	public ArrayList<Activity2> getActivities(){
		return activities;
	}
	
	public ArrayList<GroupMember> getMembers(){
		return members;
	}
	
	public int getInEvent(){
		return inEvent;
	}
	
	public int getApplyStatus(){
		return applyStatus;
	}
	
	public int getIsMember(){
		return isMember;
	}
	
	public int getIsInternal(){
		return isInternal;
	}
	
	public int getId(){
		return id;
	}
	
	public int getSportId(){
		return sportId;
	}
	
	public void setSportId(int sportId){
		this.sportId = sportId;
	}
	
	public int getRegionId(){
		return regionId;
	}	
	
	public void setRegionId(int regionId){
		this.regionId = regionId;
	}	
	
	public String getName(){
		return name;
	}
	
	public void setName(String name){
		this.name = name;
	}
	
	public Date getCreateTime(){
		return createTime;
	}
	
	public String getSlogan(){
		return slogan;
	}	
	
	public void setSlogan(String slogan){
		this.slogan = slogan;
	}	
	
	public int getType(){ 
		return type; 
	}
	
	public String getCode(){
		return code;
	}
	
	public int getCreatorId(){
		return creatorId;
	}	
	
	public String getCoverImage(){
		return coverImage;
	}
	
	public void setCoverImage(String coverImage){	
		this.coverImage = coverImage;
	}
	
	public int getActivityNum(){
		return activityNum;
	}
	
	public int getMemberNum(){
		return memberNum;
	}
	
	public String getJid(){
		return jid;
	}
	
	public int getRole(){
		return this.role;
	}
	
	/**
	 * Changes only the local copy, because role is excluded from serialization.
	 */
	public void setRole(int role){
		this.role = role;
	}
	
    public int getNeedApproval(){
    	return needApproval;
    }

    public void setNeedApproval(int needApproval){
		 this.needApproval = needApproval;
	}	

	public int getActivityPermission(){
		return activityPermission;
	}
    	
}
