/*
 * Receives PayDialog's pay type, 1 or 2, or its back action.
 */
package com.teltalor.view.dialog;

public interface PayListener {

	public void onPay(int type);
	public void onBack();
}
