/*
 * Callback ConfirmDialog3 calls when its ok button is clicked.
 */
package com.teltalor.view.dialog;

public interface ConfirmAction {
	
	public void onConfirm();
}
