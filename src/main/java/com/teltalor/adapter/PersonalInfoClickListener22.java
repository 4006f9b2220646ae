/*
 * Click handler that opens PersonalInfoActivity for the author of the bound feed item. It passes
 * getUserId under the userId extra and starts from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Feed;

class PersonalInfoClickListener22 implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	PersonalInfoClickListener22(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) {
		this.adapter.context.startActivity(new Intent(this.adapter.context, PersonalInfoActivity.class).putExtra("userId", this.show.getUserId()));
	}
}
