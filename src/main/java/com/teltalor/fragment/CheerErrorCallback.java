/*
 * Error handler for the clap request, reaching the fragment through owner.owner. Only a response
 * with status 409 has an effect; other statuses, and errors with no network response, are ignored.
 */
package com.teltalor.fragment;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class CheerErrorCallback implements Response.ErrorListener{
	
	final CheerClickListener owner;

	CheerErrorCallback(CheerClickListener owner){
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        // 409: already clapped
        if (networkResponse != null && networkResponse.statusCode == 409){
            owner.owner.toggleClap(owner.owner.currentShow.getId());
        }
	}
}
