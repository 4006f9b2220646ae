/*
 * Declares the callback that receives the text the user confirmed in an InputDialog.
 */
package com.teltalor.view.dialog;

public interface InputCallback
{
	public void onInput(String input);
}
