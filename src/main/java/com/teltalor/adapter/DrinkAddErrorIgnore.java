package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * On failure, the feed and row stay as they were.
 */
class DrinkAddErrorIgnore implements w {
	final BroadcastAdapter outer;

	DrinkAddErrorIgnore(final BroadcastAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void a(ac error) {
		// Do nothing, ignore the error
	}
} // DrinkAddErrorIgnore
