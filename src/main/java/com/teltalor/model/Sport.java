package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

import java.util.ArrayList;

public class Sport {
	@b_2(a = "id")
	@a_2
	private int id;
	@b_2(a = "name")
	@a_2
	private String name;
	@b_2(a = "stadium_num")
	@a_2
	private int stadiumNum;
	@b_2(a = "bookable_num")
	@a_2
	private int bookableNum;
	@b_2(a = "book_limit")
	@a_2
	private int bookLimit;
	@b_2(a = "stadium_types")
	@a_2
	private ArrayList<StadiumType> stadiumTypes;
	
	/**
	 * This is the only field without annotations. It stays null until setLabel is called.
	 */
	private String label;
	
	public ArrayList<StadiumType> getStadiumTypes() {
		return stadiumTypes;
	}
	
	public int getStadiumNum() {
		return stadiumNum;
	}
	
	public int getBookableNum() {
		return bookableNum;
	}
	
	public int getBookLimit() {
		return bookLimit;
	}
	
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String label) {
		this.label = label;
	}
	
}
