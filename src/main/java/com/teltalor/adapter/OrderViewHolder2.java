/*
 * Holds one order row's views and its running countdown. It is stored as the row's tag, so a
 * rebind can skip view lookups and cancel the previous timer before starting a new one.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.util.CountdownTimer;

public class OrderViewHolder2{
	TextView venue;
	TextView sport;
	
	LinearLayout stadiumType;
	TextView ground;
	TextView pay;
	TextView time;
	TextView num;
	TextView venueAddress;
	TextView venueDistance;
	TextView timeCount;
	TextView timeCountStatus;
	TextView orderNum;
	
	CountdownTimer countDownTimer;
	LinearLayout orderDetail;
	LinearLayout control;
	LinearLayout timeCountParent;
	LinearLayout orderParent;
	final OrderListAdapter adapter;

	public OrderViewHolder2(OrderListAdapter a) {
		adapter = a;
	}
}
