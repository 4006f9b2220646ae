package com.teltalor.adapter;

import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.android.volley.Response;
import com.teltalor.event.Shell;

import java.util.ArrayList;

	/**
	 * Serves the mode-1 updateGroupManager request. The returned list is not read; success shows a
	 * toast and passes a new Shell to EventBus.getDefault().post.
	 */
	class SetManagerSuccessListener implements
			Response.Listener<ArrayList<Integer>> {
		final GroupMemberMenuItemListener parent;

		SetManagerSuccessListener(GroupMemberMenuItemListener parent) {
			this.parent = parent;
		}

		@Override
		public void onResponse(ArrayList<Integer> response) {
			Toast.makeText(parent.parent.adapter.context, "设置成功",
					Toast.LENGTH_SHORT).show();
			EventBus.getDefault().post(new Shell());
		}
	}
