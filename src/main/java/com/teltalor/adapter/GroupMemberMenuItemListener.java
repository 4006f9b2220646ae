/*
 * Handles the owner's action picker for mode 1 in MemberManagerMenuListener. Position 0 queues
 * removeGroupMember, and position 1 queues updateGroupManager. Both requests carry the adapter's
 * groupFlag and the chosen member's id, and their result listeners reach the context back through
 * parent.parent.adapter. Any other position, such as the trailing cancel entry, sends nothing.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

	class GroupMemberMenuItemListener implements
			AdapterView.OnItemClickListener {
		final MemberManagerMenuListener parent;

		GroupMemberMenuItemListener(MemberManagerMenuListener parent) {
			this.parent = parent;
		}

		@Override
		public void onItemClick(AdapterView<?> adapterView, View v,
				int position, long id) {
			// Positions follow the label array built in MemberManagerMenuListener: remove, revoke
			// manager, cancel.
			switch (position) {
			case 0:// 移出团队
				// The request is only queued here; the toast and the EventBus post of a Shell
				// happen later in RemoveMemberSuccessListener or the error listener.
				DzApplication.addRequest(ApiRequests.removeGroupMember(
						parent.adapter.groupFlag, parent.member.getId(),
						new RemoveMemberSuccessListener(this),
						new RemoveMemberErrorListener(this)));
				break;
			case 1:// 取消管理员
				DzApplication.addRequest(ApiRequests.updateGroupManager(
						parent.adapter.groupFlag, parent.member.getId(),
						new SetManagerSuccessListener(this),
						new GroupMemberMenuErrorListener(this)));
				break;
			}

		}

	}
