/*
 * Models a region with its parent id, names and sort order for Gson. The cityname, shortname and
 * show_name keys are only read; the rest are also written when Gson honors @Expose.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Region {
	@SerializedName("order")
	@Expose
	private int order;
	@SerializedName("fullname")
	@Expose
	private String fullname;
	@SerializedName("cityname")
	@Expose(serialize = false)
	private String cityName;
	@SerializedName("shortname")
	@Expose(serialize = false)
	private String shortName;
	@SerializedName("show_name")
	@Expose(serialize = false)
	private String showName;
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("parent_id")
	@Expose
	private int parentId;
	@SerializedName("name")
	@Expose
	private String name;

	public String getShortName() {
		return shortName;
	}
	
	public String getShowName() {
		return showName;
	}

	/**
	 * Sets only id, parent id and name, leaving the other names null and order 0. Because the
	 * class has no no-argument constructor, Gson can build instances without calling this one.
	 */
	public Region(int id, int parentId, String name) {
		this.id = id;
		this.parentId = parentId;
		this.name = name;
	}
	
	public String getCityName() {
		return cityName;
	}
	
	public int getId() {
		return id;
	}
	
	public void setId(int id) {
		this.id = id;
	}
	
	public int getParentId() {
		return parentId;
	}
	
	public String getName() {
		return name;
	}
	
	public int getOrder() {
		return order;
	}
	
	public String getFullname() {
		return fullname;
	}

}
