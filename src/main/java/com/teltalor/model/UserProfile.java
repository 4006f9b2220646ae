/*
 * Holds a user's profile as parsed from JSON, including region, contact, certification and token
 * fields plus lists of sports, feeds and groups. Every field is serialize=false, so @Expose-aware
 * Gson reads all of it and writes none of it. Instances come either from parsing, through the
 * no-arg constructor, or from a User through the copying constructor. The copying constructor
 * fills only the core identity fields.
 */
package com.teltalor.model;

import java.sql.Date;
import java.util.ArrayList;

public class UserProfile {

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("id")
	private long id;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("jid")
	private String jid;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("name")
	private String name;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("alias")
	private String alias;

	/**
	 * A boxed Integer, so a missing gender stays null instead of 0; unboxing getGender() into an
	 * int would then throw NullPointerException.
	 */
	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("gender")
	private Integer gender;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("type")
	private long type;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("avatar")
	private String avatar;

	/**
	 * A boxed Long, null when absent after parsing. region_name and region are parsed separately,
	 * and nothing here keeps the three consistent.
	 */
	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("region_id")
	private Long regionId;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("region_name")
	private String regionName;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("region")
	private Region region;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("code")
	private String code;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("email")
	private String email;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("mobile")
	private String mobile;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("access_type")
	private long accessType;

	/**
	 * java.sql.Date, following the import, not java.util.Date.
	 */
	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("birthday")
	private Date birthday;

	/**
	 * Kept as the text the input supplies; this class does not compute it from birthday.
	 */
	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("age")
	private String age;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("slogan")
	private String slogan;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("certified")
	private long certified;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("certify_info")
	private String certifyInfo;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("access_token")
	private String accessToken;

	/**
	 * The sports, shows and groups lists are parsed into ArrayLists and stay null when their keys
	 * are missing.
	 */
	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("sports")
	private ArrayList<Sport> sports;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("shows")
	private ArrayList<Feed> shows;

	@com.google.gson.annotations.Expose(serialize = false)
	@com.google.gson.annotations.SerializedName("groups")
	private ArrayList<Group> groups;

	public Region getRegion() {
		return this.region;
	}

	public String getAccessToken() {
		return this.accessToken;
	}

    public String getAge(){return age;}

    public String getAlias(){return alias;}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getGender() {
		return gender;
	}

	public long getType() {
		return type;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Long getRegionId() {
		return regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public String getCode() {
		return code;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public long getAccessType() {
		return accessType;
	}

	public String getJid() {
		return jid;
	}

	public Date getBirthday() {
		return birthday;
	}

	public String getSlogan() {
		return slogan;
	}

	public long getCertified() {
		return certified;
	}

	public String getCertifyInfo() {
		return certifyInfo;
	}

	/**
	 * Returns the stored list itself, so changes through it alter this profile.
	 */
	public ArrayList<Sport> getSports() {
		return sports;
	}

	public ArrayList<Group> getGroups() {
		return groups;
	}

	public ArrayList<Feed> getShows() {
		return shows;
	}

    /**
     * Declaring the User constructor removes Java's implicit no-arg constructor. This explicit one
     * keeps a no-arg path, which Gson uses when present to create instances before filling fields.
     */
    public UserProfile() {
    }

	/**
	 * Copies id, jid, name, alias, avatar, region id, gender and type from user. Every other
	 * field, such as email, region and the lists, stays null or 0. A null user throws
	 * NullPointerException at the first line.
	 */
	public UserProfile(User user) {
		this.id = user.getId();
		this.jid = user.getJid();
		this.name = user.getName();
		this.alias = user.getAlias();
		this.avatar = user.getAvatar();
		// Long.valueOf always yields a non-null Long, so regionId is never null on this path,
		// unlike after parsing.
		this.regionId = Long.valueOf(user.getRegionId());
		// getGender's result is cast to int and then autoboxed, so gender is non-null after this
		// constructor.
		this.gender = (int) user.getGender();
		this.type = user.getType();
	}

}
