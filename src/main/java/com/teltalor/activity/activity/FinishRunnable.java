/*
 * Runnable that finishes WaittingActicity when run, for example when posted to a handler.
 */
package com.teltalor.activity.activity;

class FinishRunnable implements Runnable {

	final WaittingActicity activity;

	FinishRunnable(WaittingActicity act) {
		activity = act;
	}

	@Override
	public void run() {
		activity.finish();
	}
}
