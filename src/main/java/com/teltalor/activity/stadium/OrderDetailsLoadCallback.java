/*
 * Takes the loaded order, stores it on the details screen and shows it together with the stadium
 * of the order's inquiry.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import com.android.volley.Response;
import com.teltalor.model.Order;

class OrderDetailsLoadCallback implements Response.Listener<Object> {
	final OrderDetailsActivity activity;

	OrderDetailsLoadCallback(OrderDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object result) {
		activity.order = (Order) result;
		activity.showOrder(activity.order, activity.order.getInquiry().getStadium());
		// The type line and the type layout are hidden for every sport id except 6 and 1; for
		// those two their visibility is left unchanged.
		if(activity.order.getInquiry().getStadium().getSportId() != 6&&activity.order.getInquiry().getStadium().getSportId() != 1){
			activity.typeLine.setVisibility(View.GONE);
			activity.typeLayout.setVisibility(View.GONE);
		}
	}
}
