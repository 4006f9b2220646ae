/*
 * Returns the tapped place to the search screen: it puts latitude, longitude, title and a
 * city-district-snippet address into a result intent, sets RESULT_OK and finishes the activity.
 * The adapter's context must be a SearchAddressActivity, or the casts fail.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.teltalor.activity.activity.SearchAddressActivity;

class PoiClickListener implements View.OnClickListener {
	final PoiItem poi;
	final PoiAdapter adapter;
	
	PoiClickListener(PoiAdapter a, PoiItem poi){
		adapter = a;
		this.poi = poi;
	}
	
	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("lat", poi.getLatLonPoint().getLatitude());
		data.putExtra("lon", poi.getLatLonPoint().getLongitude());
		data.putExtra("address_name", poi.getTitle());
		data.putExtra("address", poi.getCityName() + poi.getAdName() + poi.getSnippet());
		((SearchAddressActivity)adapter.context).setResult(Activity.RESULT_OK, data);
		((SearchAddressActivity)adapter.context).finish();
	}

}
