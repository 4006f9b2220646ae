/*
 * Click listener that closes its ListDownPopupWindow on any click of the view it is attached to.
 */
package com.teltalor.view.popup;

import android.view.View;

class ListDismissListener implements View.OnClickListener {
	private final ListDownPopupWindow owner;
	
	ListDismissListener(ListDownPopupWindow popup) {
		owner = popup;
	}
	@Override
	public void onClick(View v) {
		owner.dismiss();
		
	}

}
