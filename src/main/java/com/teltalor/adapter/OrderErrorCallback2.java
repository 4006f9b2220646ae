/*
 * Shows a short toast in the order list's context when the payment-order request fails. Nothing is
 * retried.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderErrorCallback2 implements Response.ErrorListener {
	final PayClickListener2 listener;

	OrderErrorCallback2(PayClickListener2 listener) {
		this.listener = listener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(listener.adapter.context, "获取订单信息失败，请重试", Toast.LENGTH_SHORT).show();
	}
}
