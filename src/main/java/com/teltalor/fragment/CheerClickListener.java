/*
 * Click handler for the clap button: builds a clap request for the fragment's current show and
 * submits it through the fragment, with callbacks that reach back through this listener.
 */
package com.teltalor.fragment;

import android.view.View;

import com.android.volley.Request;
import com.teltalor.api.ApiRequests;

class CheerClickListener implements View.OnClickListener{
	
	final ShowPhotoFragment owner;
	
	CheerClickListener(ShowPhotoFragment owner){
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Request request = ApiRequests.clapShow(owner.currentShow.getId(), new CheerSuccessCallback(this), new CheerErrorCallback(this));
        owner.submitRequest(request);
	}
}
