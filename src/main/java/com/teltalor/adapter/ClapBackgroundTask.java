package com.teltalor.adapter;

class ClapBackgroundTask implements Runnable {
	final ClapRequestCallback callback;

	ClapBackgroundTask(ClapRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// The flag is set to 1 only after loadLikes returns.
		this.callback.adapter.loadLikes(this.callback.show, this.callback.holder);
		this.callback.show.setClapped(1);
	}
}
