/*
 * Handles a failed payOrder request started by PayClickListener. It ignores the error details and
 * shows a short retry toast on the adapter's context.
 */
package com.teltalor.adapter;

import android.widget.Toast;

class OrderErrorCallback implements com.android.volley.Response.ErrorListener {
	final PayClickListener clickListener;

	OrderErrorCallback(PayClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		Toast.makeText(clickListener.adapter.context,
				"获取订单信息失败，请重试",
				Toast.LENGTH_SHORT).show();
	}
}
