package com.teltalor.adapter;

import com.a.a.ac;
import com.a.a.w;

/**
 * A failed delete changes nothing and shows no message.
 */
class DeleteErrorIgnore implements w {
	final DeleteConfirmListener parent;

	DeleteErrorIgnore(final DeleteConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void a(ac error) {
		// Do nothing, ignore the error
	}
} // DeleteErrorIgnore
