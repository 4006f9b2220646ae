/*
 * Callback TitledConfirmDialog calls when its ok button is clicked.
 */
package com.teltalor.view.dialog;

public interface ConfirmListener2 {

	public void onConfirm();
}
