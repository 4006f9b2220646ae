package com.teltalor.fragment;

import android.view.View;

import com.android.volley.Request;
import com.teltalor.api.ApiRequests;

/**
 * Sends the same clap request as CheerClickListener, with that listener's CheerSuccessCallback and
 * CheerErrorCallback as its callbacks.
 */
class CheerRetryClickListener implements View.OnClickListener{

	final ShowPhotoFragment owner;
	
	CheerRetryClickListener(ShowPhotoFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
        Request request = ApiRequests.clapShow(owner.currentShow.getId(), new CheerSuccessCallback(new CheerClickListener(owner)), new CheerErrorCallback(new CheerClickListener(owner)));
        owner.submitRequest(request);		
	}
}
