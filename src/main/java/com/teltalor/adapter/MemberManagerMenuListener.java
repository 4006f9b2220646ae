/*
 * Opens a ListPickerDialog of member actions when a manager button in MemberManagerAdapter is
 * tapped, choosing the labels and item handler from the adapter's myRole and mode. myRole 1 gets
 * remove and cancel, handled by RemoveOnlyMenuItemClickListener. myRole 2 gets remove, revoke
 * manager and cancel in mode 1, or remove, set manager and cancel in mode 0. Other roles or modes
 * show nothing.
 */
package com.teltalor.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.teltalor.model.GroupMember;
import com.teltalor.view.dialog.ListPickerDialog;

class MemberManagerMenuListener implements OnClickListener {
	final GroupMember member;
	final MemberManagerAdapter adapter;

	MemberManagerMenuListener(MemberManagerAdapter adapter,
			GroupMember member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		switch (adapter.myRole) {
		case 1:
			new ListPickerDialog(
					adapter.context,
					new String[] { "移出团队", "取消" },
					new RemoveOnlyMenuItemClickListener(this))
					.show();
			break;
		// Every branch of the inner switch returns, so case 2 never falls through into default.
		case 2:
			switch (adapter.mode) {
			case 1:

				new ListPickerDialog(
						adapter.context,
						new String[] { "移出团队", "取消管理员", "取消" },
						new GroupMemberMenuItemListener(this))
						.show();
				return;
			case 0:
				new ListPickerDialog(
						adapter.context,
						new String[] { "移出团队", "设置管理员", "取消" },
						new MemberMenuItemClickListener(
								this)).show();
				return;
			default:
				return;
			}
		default:
			break;
		}
	}

}
