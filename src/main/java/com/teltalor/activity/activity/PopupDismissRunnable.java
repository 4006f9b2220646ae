/*
 * Shows the soft keyboard through the comment screen's reply panel, once PopupDismissListener2's
 * 100 ms delay has passed.
 */
package com.teltalor.activity.activity;

class PopupDismissRunnable implements Runnable {

	final PopupDismissListener2 owner;

	PopupDismissRunnable(PopupDismissListener2 me) {
		owner = me;
	}

	@Override
	public void run() {
		owner.activity.replyPanel.showKeyboard();
	}
}
