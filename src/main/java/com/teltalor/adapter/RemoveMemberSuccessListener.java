package com.teltalor.adapter;

import android.widget.Toast;

import de.greenrobot.event.EventBus;
import com.android.volley.Response;
import com.teltalor.event.Shell;

import java.util.ArrayList;

	/**
	 * The returned list is not read. Any success shows the removed toast and passes a new Shell to
	 * EventBus.getDefault().post.
	 */
	class RemoveMemberSuccessListener implements
			Response.Listener<ArrayList<Integer>> {
		final GroupMemberMenuItemListener parent;

		RemoveMemberSuccessListener(GroupMemberMenuItemListener parent) {
			this.parent = parent;
		}

		@Override
		public void onResponse(ArrayList<Integer> ret) {
			Toast.makeText(parent.parent.adapter.context, "已成功移出", Toast.LENGTH_SHORT)
					.show();
			EventBus.getDefault().post(new Shell());
		}
	}
