/*
 * Describes an image by file name and pixel size, filled either from JSON or from a local file
 * through the constructor. Only width, height and name are annotated for Gson.
 */
package com.teltalor.model;

import android.graphics.BitmapFactory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.teltalor.util.DateUtils;

import java.io.File;
import java.io.IOException;
import java.sql.Date;

public class Image {
	@SerializedName("width") 
	@Expose
	private int width;
	@SerializedName("height")
	@Expose
	private int height;
	@SerializedName("name")
	@Expose
	private String name;
	
	private Date date;		//客户端添加，不参与序列化
	private int sequence;
	private int priority;
	
	public Image(File file) {
		this.name = file.getName();
		
		// 只读取图片尺寸，不解码像素
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			// With inJustDecodeBounds set, decodeFile returns null and only fills outWidth and
			// outHeight, which are -1 if the file can't be decoded. If getCanonicalPath throws,
			// width and height stay 0.
			BitmapFactory.decodeFile(file.getCanonicalPath(), options);
			this.width  = options.outWidth;
			this.height = options.outHeight;
		} catch (IOException e) {
		}
	}
	
	public int getWidth() {
		return width;
	}
	
	public int getHeight() {
		return height;
	}
	
	public String getName() {
		return name;
	}
	
	public Date getDate() {
		return date;
	}
	
	public void setDate(java.util.Date date) {
		// Round-trips through yyyy-MM-dd text so the stored java.sql.Date keeps only the day.
		// Date.valueOf throws IllegalArgumentException if the text comes back in any other form.
		this.date = Date.valueOf(DateUtils.format("yyyy-MM-dd", date));
	}
	
	public int getSequence() {
		return sequence;
	}
	
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	
	public int getPriority() {
		return priority;
	}
	
	public void setPriority(int priority) {
		this.priority = priority;
	}

}
