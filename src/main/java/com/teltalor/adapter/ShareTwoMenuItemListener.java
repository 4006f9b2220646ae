/*
 * Handles a pick in the two-option menu from ShareTwoMenuListener; positions 0 and 1 share the
 * feed as ShareMenuItemListener does, there is no delete branch, and other positions do nothing.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareTwoMenuItemListener implements AdapterView.OnItemClickListener {
	final ShareTwoMenuListener parent;

	ShareTwoMenuItemListener(final ShareTwoMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		switch (position) {
		case 0:
			parent.outer.userSession.share(parent.target, SHARE_MEDIA.WEIXIN_CIRCLE, false);
			return;
		case 1:
			parent.outer.userSession.share(parent.target, SHARE_MEDIA.SINA, false);
			return;
		}
	}
} // ShareTwoMenuItemListener
