package com.teltalor.view.dialog;

/**
 * Called only when OK is tapped in ChooseDialog.
 */
public interface ChooseListener {

	public void onChoose();
}
