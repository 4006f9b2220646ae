package com.teltalor.model;

import com.c.a.a.a_2;
import com.c.a.a.b_2;

import java.util.Date;

/**
 * Only the booking inputs (user, amount, inquiry, stadium, times, number) have setters. id, code,
 * status and createTime are read-only here.
 */
public class Order {
	@b_2(a = "id")  					
	@a_2(a = false)
	private int id;   					//订单ID
	@b_2(a = "code")  					
	@a_2(a = false)
	private String code;  				//订单口令
	@b_2(a = "status")  
	@a_2(a = false)
	private int status;  				//订单状态
	@b_2(a = "create_time")  	
	@a_2(a = false)
	private Date createTime;   			//创建时间
	@b_2(a = "user_id")  				//用户ID
	@a_2
	private int userId;
	/**
	 * Stored as a double, so 0.1 + 0.2 gives 0.30000000000000004. Round before comparing or
	 * showing amounts.
	 */
	@b_2(a = "pay_amount")  			//支付额度
	@a_2
	private double payAmount;  
	@b_2(a = "inquiry_id")  			//询场ID
	@a_2
	private int inquiryId;		
	@b_2(a = "stadium_id")  			//场馆ID
	@a_2
	private int stadiumId;
	@b_2(a = "start_time")  			//开始时间
	@a_2
	private Date startTime;   		
	@b_2(a = "end_time")  				//结束时间
	@a_2
	private Date endTime;   			
	@b_2(a = "number")  				//场地个数
	@a_2
	private int number;
	@b_2(a = "user")
	@a_2(a = false)
	private User user;
	@b_2(a = "alipay_string")
	@a_2(a = false)
	private String alipayString;
	@b_2(a = "inquiry")
	@a_2(a = false)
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
	
	/**
	 * inquiryId and stadiumId can be set but have no getters in this class.
	 */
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
	
	/**
	 * Returns the stored Date itself, not a copy, so changing it changes this order.
	 */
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
