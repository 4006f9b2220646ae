/*
 * Closes the CopyableTextDialog it holds when the back image is clicked.
 */
package com.teltalor.view.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final CopyableTextDialog dialog;
	DismissClickListener(CopyableTextDialog dialog){
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();	
	}
}
