package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

public class Region {
	@b_2(a = "order")
	@a_2
	private int order;
	@b_2(a = "fullname")
	@a_2
	private String fullname;
	@b_2(a = "cityname")
	@a_2(a = false)
	private String cityName;
	@b_2(a = "shortname")
	@a_2(a = false)
	private String shortName;
	@b_2(a = "show_name")
	@a_2(a = false)
	private String showName;
	@b_2(a = "id")
	@a_2
	private int id;
	@b_2(a = "parent_id")
	@a_2
	private int parentId;
	@b_2(a = "name")
	@a_2
	private String name;

	public String getShortName() {
		return shortName;
	}
	
	public String getShowName() {
		return showName;
	}

	/**
	 * Fills only id, parentId and name. order stays 0 and the other strings stay null. Declaring
	 * this constructor removes the implicit no-argument one.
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
	
	/**
	 * This is the only setter in the class.
	 */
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
