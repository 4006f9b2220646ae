/*
 * Toggles the row's checkbox when its touch area is clicked, which fires the checkbox's
 * checked-change listener as any setChecked call does.
 */
package com.teltalor.adapter;

import android.view.View;

class CheckToggleListener implements View.OnClickListener {
	final PickViewHolder holder;
	final StadiumPickAdapter adapter;

	CheckToggleListener(StadiumPickAdapter adapter, PickViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		holder.checkBox.toggle();
	}
}
