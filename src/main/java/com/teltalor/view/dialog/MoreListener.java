/*
 * Receives the cancel and update actions from MoreDialog.
 */
package com.teltalor.view.dialog;

public interface MoreListener {

	public void onCancel();
	public void onUpdate();
}
