package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * Errors leave the row's current clap display unchanged.
 */
class ClapCancelErrorCallback implements w {

	final ShowListAdapter adapter;

	ClapCancelErrorCallback(ShowListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void a(ac error) {
	}
}
