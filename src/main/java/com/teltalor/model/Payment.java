package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

import java.util.ArrayList;
import java.util.Date;

/**
 * There are no setters, so every field is read-only through this class.
 */
public class Payment {
	@b_2(a = "id")
	@a_2
	private int id;
	@b_2(a = "phone_num")
	@a_2
	private String phoneNum;
	@b_2(a = "out_trade_no")
	@a_2
	private String outTradeNo;
	@b_2(a = "total_fee")
	@a_2
	private double totalFee;
	@b_2(a = "create_time")
	@a_2
	private Date createTime;
	@b_2(a = "activity_id")
	@a_2
	private int activityId;
	/**
	 * quantity, availableQuantity and cancelQuantity are stored separately, and nothing here
	 * checks that they add up.
	 */
	@b_2(a = "quantity")
	@a_2
	private int quantity;
	/**
	 * The key string is spelled avaliable_quantity, unlike the field name. Keep both as written.
	 */
	@b_2(a = "avaliable_quantity")
	@a_2
	private int availableQuantity;
	@b_2(a = "cancel_quantity")
	@a_2
	private int cancelQuantity;
	@b_2(a = "cancel_fee")
	@a_2
	private double cancelFee;
	@b_2(a = "activity_name")
	@a_2
	private String activityName;
	@b_2(a = "expire_time")
	@a_2
	private Date expireTime;
	@b_2(a = "coupons")
	@a_2
	private ArrayList<Captcha> coupons;
	@b_2(a = "cover_image")
	@a_2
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
	
	/**
	 * Returns the list itself, not a copy.
	 */
	public ArrayList<Captcha> getCoupons() {
		return coupons;
	}
	
}
