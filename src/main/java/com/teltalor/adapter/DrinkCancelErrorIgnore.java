package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * On failure, the feed and row stay as they were.
 */
class DrinkCancelErrorIgnore implements w {
	final BroadcastAdapter outer;

	DrinkCancelErrorIgnore(final BroadcastAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void a(ac error) {
		// Do nothing, ignore the error
	}
} // DrinkCancelErrorIgnore
