/*
 * Click handler for an event card's avatar: it opens PersonalInfoActivity for the sender, passing
 * the payload user's id narrowed to int as the "userId" extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.dao.user.Message2;

class PersonalInfoClickListener implements View.OnClickListener {
	final ChatAdapter adapter;
	final Message2 message;
	PersonalInfoClickListener(ChatAdapter adapter, Message2 message) {
		this.adapter = adapter;
		this.message = message;
	}
	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(
				adapter.context, PersonalInfoActivity.class).putExtra("userId",
				(int) message.getPayloadObject().getId()));
	}

}
