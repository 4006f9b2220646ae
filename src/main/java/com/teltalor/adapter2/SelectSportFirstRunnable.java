/*
 * Calls the SportGridAdapter2 listener's onSportSelected after sport id 0 is picked, reaching it
 * through the posting click listener.
 */
package com.teltalor.adapter2;

class SelectSportFirstRunnable implements Runnable {

	final SportTypeClickListener clickListener;

	SelectSportFirstRunnable(SportTypeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.adapter.listener.onSportSelected();
	}
}
