/*
 * Opens CopyableTextDialog's copy menu on a long press. Returning false leaves the event
 * unconsumed.
 */
package com.teltalor.view.dialog;

import android.view.View;

class LongClickCopyListener implements View.OnLongClickListener {
	
	final CopyableTextDialog dialog;
	LongClickCopyListener(CopyableTextDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public boolean onLongClick(View view) {
		dialog.showCopyMenu();
		return false;
	}

}
