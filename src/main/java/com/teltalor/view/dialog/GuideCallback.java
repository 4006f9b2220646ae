/*
 * Declares a single no-argument callback run when the user acknowledges a guide dialog.
 */
package com.teltalor.view.dialog;

public interface GuideCallback
{
	public void onKnow();
}
