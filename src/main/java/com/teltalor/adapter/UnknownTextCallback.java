/*
 * Volley error callback that sets the row's cityText to 未知 when the request fails, in place of the
 * region name SetTextCallback writes on success.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class UnknownTextCallback implements Response.ErrorListener {
	final ShowListAdapter adapter;
	final GroundViewHolder holder;

	UnknownTextCallback(ShowListAdapter adapter, GroundViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		holder.cityText.setText("未知");
	}
}
