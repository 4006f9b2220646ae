/*
 * Error handler for a feed row's region lookup. For any failure it sets the row's city text to the
 * fallback label 未知.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShowNameErrorCallback implements Response.ErrorListener {
	final ShowListAdapter adapter;
	final GroundViewHolder holder;

	ShowNameErrorCallback(ShowListAdapter adapter, GroundViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		this.holder.cityText.setText("未知");
	}
}
