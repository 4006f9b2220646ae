package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

	class RemoveMemberErrorListener implements Response.ErrorListener {
		final GroupMemberMenuItemListener parent;

		RemoveMemberErrorListener(GroupMemberMenuItemListener parent) {
			this.parent = parent;
		}

		/**
		 * A null error.networkResponse shows the cannot-connect toast. Otherwise a value of 404 shows removal
		 * failed, and any other value shows the server-error toast.
		 */
		@Override
		public void onErrorResponse(VolleyError error) {
			NetworkResponse response = error.networkResponse;
			if (response != null) {
				if (response.statusCode == 404) {
					Toast.makeText(parent.parent.adapter.context, "移出失败", Toast.LENGTH_SHORT)
							.show();
				} else {
					Toast.makeText(parent.parent.adapter.context, "服务器错误",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(parent.parent.adapter.context, "无法连接服务器",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
