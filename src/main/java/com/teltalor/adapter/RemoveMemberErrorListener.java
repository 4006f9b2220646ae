package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.m;
import com.a.a.w;

	class RemoveMemberErrorListener implements w {
		final GroupMemberMenuItemListener parent;

		RemoveMemberErrorListener(GroupMemberMenuItemListener parent) {
			this.parent = parent;
		}

		/**
		 * A null error.a shows the cannot-connect toast. Otherwise a value of 404 shows removal
		 * failed, and any other value shows the server-error toast.
		 */
		@Override
		public void a(ac error) {
			m response = error.a;
			if (response != null) {
				if (response.a == 404) {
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
