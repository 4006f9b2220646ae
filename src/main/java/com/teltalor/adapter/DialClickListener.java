/*
 * Opens the phone dialer prefilled with a registration's phone number, built into a "tel:" URI.
 * ACTION_DIAL only shows the number; it does not place the call.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltalor.model.ActivityRegistration;

class DialClickListener implements View.OnClickListener {
	final ClapListAdapter2 adapter;
	final ActivityRegistration user;

	DialClickListener(ClapListAdapter2 adapter, ActivityRegistration user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse("tel:" + user.getPhoneNum());
		
		Intent intent = new Intent(Intent.ACTION_DIAL,uri);
		adapter.context.startActivity(intent);

	}
}
