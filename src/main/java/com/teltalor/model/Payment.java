/*
 * Holds a payment record parsed by Gson: trade number, fees, quantities, expiry, cover image and
 * the Captcha list under coupons. Every field carries a plain @Expose, so each is both read and
 * written when Gson honors that annotation. The class has only getters, so its values come from
 * parsed JSON.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;

public class Payment {
	@SerializedName("id")
	@Expose
	private int id;
	@SerializedName("phone_num")
	@Expose
	private String phoneNum;
	@SerializedName("out_trade_no")
	@Expose
	private String outTradeNo;
	/**
	 * Like cancelFee, a double, so fractional amounts are not stored exactly.
	 */
	@SerializedName("total_fee")
	@Expose
	private double totalFee;
	@SerializedName("create_time")
	@Expose
	private Date createTime;
	@SerializedName("activity_id")
	@Expose
	private int activityId;
	@SerializedName("quantity")
	@Expose
	private int quantity;
	/**
	 * The JSON key is avaliable_quantity exactly as written, and only this SerializedName ties it
	 * to availableQuantity. Changing the key here without a matching change on the server leaves
	 * the field at 0.
	 */
	@SerializedName("avaliable_quantity")
	@Expose
	private int availableQuantity;
	@SerializedName("cancel_quantity")
	@Expose
	private int cancelQuantity;
	@SerializedName("cancel_fee")
	@Expose
	private double cancelFee;
	@SerializedName("activity_name")
	@Expose
	private String activityName;
	@SerializedName("expire_time")
	@Expose
	private Date expireTime;
	@SerializedName("coupons")
	@Expose
	private ArrayList<Captcha> coupons;
	@SerializedName("cover_image")
	@Expose
	private String coverImage;
	
	public int getCancelQuantity() {
		return cancelQuantity;
	}
	
	public double getCancelFee() {
		return cancelFee;
	}
	
	public String getCoverImage() {
		return coverImage;
	}

	public int getId() {
		return id;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public double getTotalFee() {
		return totalFee;
	}
	
	public Date getCreateTime() {
		return createTime;
	}
	
	public int getActivityId() {
		return activityId;
	}
	
	public int getQuantity() {
		return quantity;
	}
	
	public int getAvailableQuantity() {
		return availableQuantity;
	}
	
	public String getActivityName() {
		return activityName;
	}

	public Date getExpireTime() {
		return expireTime;
	}
	
	public ArrayList<Captcha> getCoupons() {
		return coupons;
	}
	
}
