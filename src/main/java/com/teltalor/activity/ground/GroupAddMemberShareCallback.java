/*
 * Acts as the Umeng post listener for sharing from the add-member screen; the start and completion
 * callbacks both return at once, whatever media or result code arrives.
 */
package com.teltalor.activity.ground;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class GroupAddMemberShareCallback implements SnsPostListener {
	final GroupAddMemberActivity activity;
	GroupAddMemberShareCallback(final GroupAddMemberActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onStart() {
	}
	
	@Override
	public void onComplete(final SHARE_MEDIA media, final int code, final SocializeEntity entity) {
	}
}
