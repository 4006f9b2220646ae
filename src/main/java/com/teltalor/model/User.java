package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

/**
 * There are no setters, so every field is read-only through this class.
 */
public class User {

	@b_2(a = "id")
	@a_2(a = false)
	private int id;
	@b_2(a = "name")
	@a_2
	private String name;
	@b_2(a = "alias")
	@a_2(a = false)
	private String alias;
	/**
	 * gender is a short. Reading it into an int is automatic, but storing an int back needs a
	 * cast.
	 */
	@b_2(a = "gender")
	@a_2
	private short gender;
	@b_2(a = "type")
	@a_2(a = false)
	private int type;
	@b_2(a = "avatar")
	@a_2
	private String avatar;
	@b_2(a = "mobile")
	@a_2
	private String mobile;
	@b_2(a = "jid")
	@a_2(a = false)
	private String jid;
	@b_2(a = "region_id")
	@a_2
	private int regionId;
	@b_2(a = "role")
	@a_2(a = false)
	private int role;
	/**
	 * Badge ("dip") level; 1 or more shows the badge beside the user.
	 */
	@b_2(a = "access_type")
	@a_2(a = false)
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
