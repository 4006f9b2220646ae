/*
 * Click handler for a feed author's avatar that starts PersonalInfoActivity from the adapter's
 * activity, passing the user's id under the extra key "userId".
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.User;

class ProfileClickListener3 implements View.OnClickListener{

	final User user;
	final TopicListAdapter adapter;

	ProfileClickListener3(TopicListAdapter parent, User u){
		adapter = parent;
		user = u;
	}

	@Override
	public void onClick(View arg0){
		adapter.activity.startActivity(new Intent(adapter.activity, PersonalInfoActivity.class).putExtra("userId", user.getId()));
	}

}
