package com.teltalor.fragment;

import android.view.View;

import com.a.a.p;
import com.teltalor.api.ApiRequests;

/**
 * Sends the same clap request as CheerClickListener, with CheerCallback and ConflictHandler as its
 * callbacks.
 */
class CheerRetryClickListener implements View.OnClickListener{

	final ShowPhotoFragment owner;
	
	CheerRetryClickListener(ShowPhotoFragment owner){
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
        p request = ApiRequests.clapShow(owner.currentShow.getId(), new CheerCallback(this), new ConflictHandler(this));
        owner.submitRequest(request);		
	}
}
