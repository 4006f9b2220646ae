/*
 * Models a user as exchanged through Gson. When Gson honors @Expose, name, gender, avatar, mobile
 * and region_id are written as well as read. Id, alias, type, jid, role and access_type are only
 * read. With getters only, an instance's values come from parsed JSON. Clap, Feed and Order each
 * embed a User under their user key.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

	@SerializedName("id")
	@Expose(serialize = false)
	private int id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("alias")
	@Expose(serialize = false)
	private String alias;
	@SerializedName("gender")
	@Expose
	private short gender;
	@SerializedName("type")
	@Expose(serialize = false)
	private int type;
	@SerializedName("avatar")
	@Expose
	private String avatar;
	@SerializedName("mobile")
	@Expose
	private String mobile;
	@SerializedName("jid")
	@Expose(serialize = false)
	private String jid;
	@SerializedName("region_id")
	@Expose
	private int regionId;
	@SerializedName("role")
	@Expose(serialize = false)
	private int role;
	/**
	 * Badge ("dip") level; 1 or more shows the badge beside the user.
	 */
	@SerializedName("access_type")
	@Expose(serialize = false)
	private int accessType;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getAlias() {
		return alias;
	}

	public short getGender() {
		return gender;
	}

	public int getType() {
		return type;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getMobile() {
		return mobile;
	}

	public String getJid() {
		return jid;
	}

	public int getRegionId() {
		return regionId;
	}

	public int getRole() {
		return role;
	}

	public int getAccessType() {
		return accessType;
	}

}
