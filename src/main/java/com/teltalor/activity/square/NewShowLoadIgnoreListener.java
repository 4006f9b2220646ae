package com.teltalor.activity.square;

class NewShowLoadIgnoreListener implements com.a.a.w {
	final NewShowActivity activity;

	NewShowLoadIgnoreListener(NewShowActivity activity) {
		this.activity = activity;
	}

	/**
	 * Errors reported here are dropped with no toast and no change to the list.
	 */
	@Override
	public void a(com.a.a.ac error) {
	}
}
