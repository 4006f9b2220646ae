/*
 * Callback CreatePhoneDialog calls when its ok button is clicked.
 */
package com.teltalor.view.dialog;

public interface OkListener {

	public void onOk();
}
