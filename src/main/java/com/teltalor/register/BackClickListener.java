/*
 * The basic-info form's back arrow forwards the tap to the host activity's onBackPressed, as the
 * system back key would.
 */
package com.teltalor.register;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final RegisterBasicInfoFragment owner;
	

	BackClickListener(RegisterBasicInfoFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.getActivity().onBackPressed();
	}
}
