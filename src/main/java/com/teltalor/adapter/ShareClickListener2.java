/*
 * Handles taps on a friend row in the adapter's chat list. With sourceId 0 it opens ChatActivity
 * for the friend and finishes the host. Any other source first asks for confirmation and passes
 * the share to ShareConfirmListener. The adapter's context must be a ChatListActivity, since it is
 * cast to one and finished.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.teltalor.activity.chat.ChatActivity;
import com.teltalor.activity.chat.ChatListActivity;
import com.teltalor.dao.user.Friend;
import com.teltalor.view.dialog.ConfirmDialog;

class ShareClickListener2 implements View.OnClickListener {
    final FriendListAdapter adapter;
    final Friend friend;

    ShareClickListener2(FriendListAdapter adapter, Friend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    public void onClick(View v) {
        // Source 0 opens a chat; any other source shares content after confirmation
        if(this.adapter.sourceId == 0) {
            // The friend's name is sent as the chat JID; the shown name is the remark, or the
            // nickname when the remark is null or empty.
            this.adapter.context.startActivity(new Intent(this.adapter.context, ChatActivity.class).putExtra("userJid", this.friend.getName()).putExtra("name", TextUtils.isEmpty(this.friend.getRemark())?this.friend.getNickname():this.friend.getRemark()).putExtra("avatar", this.friend.getAvatar()));
            ((ChatListActivity)this.adapter.context).finish();
        } else {
            (new ConfirmDialog(this.adapter.context, "提示", "确定分享给：" + this.friend.getNickname(), "确定", "取消", new ShareConfirmListener(this))).show();
        }

    }
}
