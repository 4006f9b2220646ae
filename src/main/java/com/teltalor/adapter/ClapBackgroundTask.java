package com.teltalor.adapter;

class ClapBackgroundTask implements Runnable {
	final ClapRequestCallback callback;

	ClapBackgroundTask(ClapRequestCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		// The flag is set to 1 only after refreshClaps returns.
		this.callback.adapter.refreshClaps(this.callback.show, this.callback.holder);
		this.callback.show.setClapped(1);
	}
}
