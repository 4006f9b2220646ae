/*
 * Click listener that dismisses its SportPopupWindow; it is attached to the layout's container
 * view.
 */
package com.teltalor.view.popup;

import android.view.View;

class SportDismissListener implements View.OnClickListener {

	private final SportPopupWindow owner;
	
	SportDismissListener(SportPopupWindow window) {
		owner = window;
	}
	
	@Override
	public void onClick(View v) {
		owner.dismiss();
		
	}

}
