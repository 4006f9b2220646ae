package com.teltalor.activity.ground;

import com.a.a.x;

/**
 * Ignores the response; the label was already set on click.
 */
class VerifyNotRequiredCallback implements x<Object> {
	final VerifyModeClickListener listener;

	VerifyNotRequiredCallback(VerifyModeClickListener listener) {
		this.listener = listener;
	}

	public void a(Object response) {
	}
}
