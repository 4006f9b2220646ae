package com.teltalor.view.dialog;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ReservationErrorCallback implements Response.ErrorListener {

	private final CostDialog owner;
	
	ReservationErrorCallback(CostDialog dialog) {
		owner = dialog;
	}
	/**
	 * Only a 409 or a missing networkError.networkResponse shows a message; other statuses show nothing. The
	 * next button is re-enabled either way.
	 */
	@Override
	public void onErrorResponse(VolleyError networkError) {
		
		if(networkError.networkResponse != null) {
			
			if(networkError.networkResponse.statusCode == 409 ) {
				Toast.makeText(owner.context, "预订数量超过限制" , Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(owner.context, "服务器无法连接" , Toast.LENGTH_SHORT).show();
		}
		owner.nextButton.setClickable(true);
	}

}
