/*
 * Opens PersonalInfoActivity from the MemberManagerAdapter context with the member's id under
 * userId. Unlike MemberItemClickListener, it adds no flag extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.GroupMember;

class MemberProfileClickListener implements OnClickListener {
	final GroupMember member;
	final MemberManagerAdapter adapter;

	MemberProfileClickListener(MemberManagerAdapter adapter, GroupMember member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context, PersonalInfoActivity.class)
				.putExtra("userId", member.getId()));
	}

}
