/*
 * Click handler that opens PersonalInfoActivity for the given user, passing the user's id under
 * the userId key and starting it from the adapter's activity.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.User;

class OpenPersonalInfoListener implements View.OnClickListener {
	final BroadcastAdapter outer;
	final User user;

	OpenPersonalInfoListener(final BroadcastAdapter outer, final User user) {
		this.outer = outer;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(outer.activity, PersonalInfoActivity.class);
		intent.putExtra("userId", user.getId());
		outer.activity.startActivity(intent);
	}
} // OpenPersonalInfoListener
