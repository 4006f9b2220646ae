package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * When the delete request fails, the list and the show stay unchanged.
 */
class ErrorListener implements w {
	final ClapConfirmClickListener owner;

	ErrorListener(ClapConfirmClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void a(ac error) {
	}
}
