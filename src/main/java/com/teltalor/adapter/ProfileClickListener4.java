/*
 * Opens PersonalInfoActivity for the user of one registration row in ClapListAdapter2. It puts the
 * user id, narrowed to int, in the "userId" extra and starts the screen from the adapter's
 * context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.ActivityRegistration;

class ProfileClickListener4 implements View.OnClickListener {
	final ClapListAdapter2 adapter;
	final ActivityRegistration user;

	ProfileClickListener4(ClapListAdapter2 adapter, ActivityRegistration user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		Intent goDetail = new Intent(adapter.context, PersonalInfoActivity.class);
		goDetail.putExtra("userId", (int) user.getUserId());
		
		adapter.context.startActivity(goDetail);
	}
}
