/*
 * Handles a pick in the three-option menu built by ShareMenuListener: positions 0 and 1 share the
 * feed through userSession, each with a different SHARE_MEDIA target, and position 2 asks the
 * adapter to show the delete dialog for the feed id.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareMenuItemListener implements AdapterView.OnItemClickListener {
	final ShareMenuListener parent;

	ShareMenuItemListener(final ShareMenuListener parent) {
		this.parent = parent;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		// Positions follow the order of the options array in ShareMenuListener, so reordering one
		// requires reordering the other; any other position is ignored.
		switch (position) {
		case 0:
			parent.outer.userSession.share(parent.target, SHARE_MEDIA.WEIXIN_CIRCLE, false);
			return;
		case 1:
			parent.outer.userSession.share(parent.target, SHARE_MEDIA.SINA, false);
			return;
		case 2:
			parent.outer.showDeleteDialog(parent.target.getId());
			return;
		}
	}
} // ShareMenuItemListener
