/*
 * Callback CreatePhoneDialog calls when its cancel button is clicked.
 */
package com.teltalor.view.dialog;

public interface CancelListener {

	public void onCancel();
}
