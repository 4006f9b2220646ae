package com.teltalor.fragment;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

/**
 * Handles a failed clap. Only a 409 status is acted on.
 */
class CheerErrorCallback implements w{
	
	final CheerClickListener owner;

	CheerErrorCallback(CheerClickListener owner){
		this.owner = owner;
	}

	@Override
	public void a(ac error) {
        // Any other status, or an error with no network response, is dropped with no message.
        m networkResponse = error.a;
        // 409: already clapped
        if (networkResponse != null && networkResponse.a == 409){
            owner.owner.toggleClap(owner.owner.currentShow.getId());
        }
	}
}
