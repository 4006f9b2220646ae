/*
 * Selection hook for SportGridAdapter2 that stores the adapter's selected sport id in the popup's
 * sportValue and then closes the popup.
 */
package com.teltalor.view.popup;

import com.teltalor.adapter2.SportSelectListener;

class SportSelectCallback implements SportSelectListener {

	private final SportPopupWindow owner;
	
	SportSelectCallback(SportPopupWindow window) {
		owner = window;
	}
	
	@Override
	public void onSportSelected() {
		owner.sportValue = owner.adapter.getSelectedSportId();
		owner.dismiss();
	}

}
