/*
 * Models an order for stadium fields exchanged with the server through Gson. The app fills the
 * request side with setUserId, setPayAmount, setInquiryId, setStadiumId, setStartTime, setEndTime
 * and setNumber. These are the fields written when Gson honors @Expose. The server's reply adds
 * id, code, status, create_time, the User, the linked Reservation and alipay_string, which are
 * only read, so sending a parsed Order back leaves them out.
 */
package com.teltalor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Order {
	@SerializedName("id")  					
	@Expose(serialize = false)
	private int id;   					//订单ID
	@SerializedName("code")  					
	@Expose(serialize = false)
	private String code;  				//订单口令
	@SerializedName("status")  
	@Expose(serialize = false)
	private int status;  				//订单状态
	@SerializedName("create_time")  	
	@Expose(serialize = false)
	private Date createTime;   			//创建时间
	@SerializedName("user_id")  				//用户ID
	@Expose
	private int userId;
	/**
	 * Held as a double, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004 rather than
	 * exactly 0.3.
	 */
	@SerializedName("pay_amount")  			//支付额度
	@Expose
	private double payAmount;  
	@SerializedName("inquiry_id")  			//询场ID
	@Expose
	private int inquiryId;		
	@SerializedName("stadium_id")  			//场馆ID
	@Expose
	private int stadiumId;
	@SerializedName("start_time")  			//开始时间
	@Expose
	private Date startTime;   		
	@SerializedName("end_time")  				//结束时间
	@Expose
	private Date endTime;   			
	@SerializedName("number")  				//场地个数
	@Expose
	private int number;
	@SerializedName("user")
	@Expose(serialize = false)
	private User user;
	/**
	 * Read-only text returned with the order; this class does nothing with it beyond handing it
	 * out through getAlipayString.
	 */
	@SerializedName("alipay_string")
	@Expose(serialize = false)
	private String alipayString;
	@SerializedName("inquiry")
	@Expose(serialize = false)
	private Reservation inquiry;
	
	public String getAlipayString() {
		return alipayString;
	}
	
	public User getUser() {
		return user;
	}
	
	public Reservation getInquiry() {
		return inquiry;
	}
	
	public void setInquiryId(int inquiryId) {
		this.inquiryId = inquiryId;
	}
	
	public String getCode() {
		return code;
	}
	
	public int getId() {
		return id;
	}
	
	public int getStatus() {
		return status;
	}
	
	public Date getCreateTime() {
		return createTime;
	}
	
	public int getUserId() {
		return userId;
	}
	
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	public double getPayAmount() {
		return payAmount;
	}
	
	public void setPayAmount(double payAmount) {
		this.payAmount = payAmount;
	}
	
	public void setStadiumId(int stadiumId) {
		this.stadiumId = stadiumId;
	}
	
	public Date getStartTime() {
		return startTime;
	}
	
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}
	
	public Date getEndTime() {
		return endTime;
	}
	
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
	
	public int getNumber() {
		return number;
	}
	
	public void setNumber(int number) {
		this.number = number;
	}
	
}
