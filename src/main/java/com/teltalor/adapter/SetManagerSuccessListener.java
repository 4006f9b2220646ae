package com.teltalor.adapter;

import android.widget.Toast;

import b.a.b.c_2;
import com.a.a.x;
import com.teltalor.event.Shell;

import java.util.ArrayList;

	/**
	 * Serves the mode-1 updateGroupManager request. The returned list is not read; success shows a
	 * toast and passes a new Shell to c_2.a().d.
	 */
	class SetManagerSuccessListener implements
			x<ArrayList<Integer>> {
		final GroupMemberMenuItemListener parent;

		SetManagerSuccessListener(GroupMemberMenuItemListener parent) {
			this.parent = parent;
		}

		@Override
		public void a(ArrayList<Integer> response) {
			Toast.makeText(parent.parent.adapter.context, "设置成功",
					Toast.LENGTH_SHORT).show();
			c_2.a().d(new Shell());
		}
	}
