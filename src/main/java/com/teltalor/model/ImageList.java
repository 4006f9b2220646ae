/*
 * Wraps a JSON images array of strings; the list is null when the key is absent.
 */
package com.teltalor.model;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageList {	
	@Expose(serialize = false)
	@SerializedName("images")
	private ArrayList<String> images;
	
	public ArrayList<String> getImages(){
		return images;
	}
}
