/*
 * Calls the SportGridAdapter2 listener's onSportSelected after a non-zero sport with a code is
 * picked, reaching it through the posting click listener.
 */
package com.teltalor.adapter2;

class SelectSportSecondRunnable implements Runnable {

	final SportTypeClickListener clickListener;

	SelectSportSecondRunnable(SportTypeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.adapter.listener.onSportSelected();
	}
}
