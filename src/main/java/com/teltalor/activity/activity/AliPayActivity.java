/*
 * Builds a payment order string from the intent's cost, user, activity, mobile and count extras
 * and sends it to the server for signing as soon as the screen is created. buildOrderInfo joins
 * key="value" pairs with &, and generateOrderNo supplies a fresh order number on each call, also
 * kept in orderNo.
 */
package com.teltalor.activity.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AliPayActivity extends android.support.v4.app.FragmentActivity {

	private double cost = 0;
	private int userId, totalNum;
	int activityId;
	private String mobile;
	String orderNo;
	Handler handler = new AliPayHandler(this);

	/** 签名方式 */
	public String getSignType() {
		return "sign_type=\"RSA\"";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cost = getIntent().getDoubleExtra("cost", 0);
		mobile = getIntent().getStringExtra("mobile");
		userId = getIntent().getIntExtra("user_id", 0);
		totalNum = getIntent().getIntExtra("total_num", 0);
		activityId = getIntent().getIntExtra("activity_id", 0);
		submitOrder();
	}

	public void submitOrder() {
		// start the pay.
		String orderInfo = buildOrderInfo("示例平台", userId + "_" + activityId + "_" + mobile + "_" + totalNum, cost + "");
		// The signature callback also receives the unsigned order string it was requested for.
		DzApplication.addRequest(ApiRequests.signPayment(orderInfo, new SignatureLoadCallback(this, orderInfo),
				new OrderErrorCallback(this)));
	}

	public String buildOrderInfo(String subject, String body, String totalFee) {

		String orderInfo = "";

		// 签约合作者身份ID
		orderInfo += "partner=" + "\"" + "YOUR_PARTNER_ID" + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + "seller@shop.example" + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=\"" + generateOrderNo() + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + totalFee + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + ApiRequests.getServer() + "srv_prd/alipay_notify" + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=" + "\"" + "mobile.securitypay.pay" + "\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=" + "\"" + "1" + "\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=" + "\"" + "utf-8" + "\"";

		// 设置未付款交易的超时时间
		orderInfo += "&it_b_pay=" + "\"" + "30m" + "\"";

		// 支付宝处理完请求后跳转的页面路径
		orderInfo += "&return_url=" + "\"" + "m.alipay.com" + "\"";
		Log.e("AliPay", orderInfo);
		return orderInfo;
	}

	public String generateOrderNo() {
		// Ten digits of month, day, hour, minute and second, then the decimal text of a random int
		// (with its minus sign if negative), cut to 15 characters: the timestamp plus the first
		// five characters of that text.
		orderNo = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
		Random r = new Random();
		orderNo += r.nextInt();
		orderNo = orderNo.substring(0, 15);
		return orderNo;
	}
}
