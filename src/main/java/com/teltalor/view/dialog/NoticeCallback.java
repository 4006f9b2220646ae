/*
 * Declares a single no-argument callback run when the user presses OK on a NoticeDialog2.
 */
package com.teltalor.view.dialog;

public interface NoticeCallback
{
	public void onOk();
}
