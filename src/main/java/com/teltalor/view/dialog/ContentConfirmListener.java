/*
 * Callback MessageConfirmDialog calls when its ok button is clicked.
 */
package com.teltalor.view.dialog;

public interface ContentConfirmListener {

	public void onConfirm();
}
