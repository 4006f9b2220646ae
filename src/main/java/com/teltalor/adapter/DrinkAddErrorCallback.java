package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;
import com.teltalor.model.Feed;

class DrinkAddErrorCallback implements w {
	final BroadcastAdapter outer;
	final Feed target;
	final ActivityItemHolder holder;

	DrinkAddErrorCallback(final BroadcastAdapter outer, final Feed target, final ActivityItemHolder holder) {
		this.outer = outer;
		this.target = target;
		this.holder = holder;
	}

	@Override
	public void a(ac error) {
		m response = error.a;
		// A null response, or any value other than 409, is dropped. Only 409 continues to
		// requestShare.
		if (response != null) {
			switch (response.a) {
			case 409:
				outer.requestShare(target, holder);
				break;
			}
		}
	}
} // DrinkAddErrorCallback
