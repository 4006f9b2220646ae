/*
 * Describes a sport with its stadium counts, booking limit and StadiumType list as exchanged
 * through Gson, plus a client-side label.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Sport {
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("stadium_num")
	@Expose
	private int stadiumNum;
	@SerializedName("bookable_num")
	@Expose
	private int bookableNum;
	@SerializedName("book_limit")
	@Expose
	private int bookLimit;
	@SerializedName("stadium_types")
	@Expose
	private ArrayList<StadiumType> stadiumTypes;
	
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
