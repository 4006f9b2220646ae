/*
 * On a successful alias update, shows a success toast and records newName as currentName. It then
 * saves newName as the remark of the Friend at personalPage.position and posts an Alias event
 * carrying it on the default EventBus.
 */
package com.teltalor.view.popup;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.dao.user.Friend;
import com.teltalor.event.Alias;

class NoteNameSaveCallback implements Response.Listener<Object> {
	
	private final NoteNameEditPopup owner;
	NoteNameSaveCallback(NoteNameEditPopup popup) {
		owner = popup;
	}
	@Override
	public void onResponse(Object result) {
		Toast.makeText(owner.contentView.getContext(), "修改成功！" , Toast.LENGTH_SHORT).show();
		owner.currentName = owner.newName;
		Friend friend = owner.dataManager.getFriend(owner.personalPage.position);
		friend.setRemark(owner.newName);
		friend.update();
		de.greenrobot.event.EventBus.getDefault().post(new Alias(owner.newName));
	}

}
