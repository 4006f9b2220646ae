/*
 * Opens PersonalInfoActivity from the MemberSearchAdapter context with flag 0 and the tapped
 * member's id as userId. The member is fixed when the listener is built, so the adapter attaches a
 * new one on every bind.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.GroupMember;

class MemberItemClickListener implements OnClickListener {
	final GroupMember member;
	final MemberSearchAdapter adapter;

	MemberItemClickListener(MemberSearchAdapter adapter, GroupMember member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,
				PersonalInfoActivity.class);
			intent.putExtra("flag", 0);
			intent.putExtra("userId", member.getId());
			adapter.context.startActivity(intent);
		
	}

}
