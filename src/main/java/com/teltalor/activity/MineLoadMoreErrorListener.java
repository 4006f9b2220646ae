package com.teltalor.activity;

class MineLoadMoreErrorListener implements com.a.a.w {
	final MineListSuccessListener listener;

	MineLoadMoreErrorListener(MineListSuccessListener listener) {
		this.listener = listener;
	}

	/**
	 * Failures are ignored: no list state or message changes.
	 */
	@Override
	public void a(com.a.a.ac error) {
	}
}
