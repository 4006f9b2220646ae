package com.teltalor.view.dialog;

/**
 * Declares a single no-argument callback used to report that the user confirmed.
 */
public interface ConfirmCallback
{
	public void onConfirm();
}
