package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

/**
 * There are no setters or constructor, so all three fields are read-only through this class.
 */
public class StadiumType {
	@b_2(a = "id")
	@a_2(a = false)
	private int id;
	@b_2(a = "sport_id")
	@a_2(a = false)
	private int sportId;
	@b_2(a = "name")
	@a_2(a = false)
	private String name;
	
	public String getName() {
		return name;
	}
	
	public int getId() {
		return id;
	}
	
	public int getSportId() {
		return sportId;
	}
}
