/*
 * Sends a share message to the chosen friend once the user confirms. It first marks the current
 * user as verified if that flag is unset, then builds a ChatMessage whose content label and linked
 * id depend on the adapter's sourceId, with sourceType as the id and tag as the text. The message
 * is recorded as the friend's latest notification entry and sent through MessageHandler. Finally
 * the user sees a toast and the ChatListActivity host is finished.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.teltalor.activity.chat.ChatListActivity;
import com.teltalor.model.ChatMessage;
import com.teltalor.model.UserInfo;
import com.teltalor.dao.user.User;
import com.teltalor.message.MessageHandler;
import com.teltalor.util.DateUtils;
import com.teltalor.view.dialog.ConfirmListener;

class ShareConfirmListener implements ConfirmListener {
    final ShareClickListener2 parent;

    ShareConfirmListener(ShareClickListener2 parent) {
        this.parent = parent;
    }

    public void onConfirm() {
        User user = this.parent.adapter.userDao.getUser();
        // A null verified flag is set to true and saved; a stored false is left as it is.
        if(user.getVerified() == null) {
            Boolean.valueOf(true);
            user.setVerified(Boolean.valueOf(true));
            user.save();
        }

        ChatMessage chatMessage = new ChatMessage();
        // 13 marks an article share, 14 an activity share
        int messageType = 0;
        // sourceId pairs 1-2, 3-4, 5-6, 9-10 and 11-12 give type 14 with sourceType as the
        // activity id, and 7-8 give type 13 with sourceType as the article id. For example,
        // sourceId 8 labels the tag and sets the article id. Any other value leaves messageType 0
        // and the content unset.
        if(this.parent.adapter.sourceId != 1 && this.parent.adapter.sourceId != 2) {
            if(this.parent.adapter.sourceId != 3 && this.parent.adapter.sourceId != 4) {
                if(this.parent.adapter.sourceId != 5 && this.parent.adapter.sourceId != 6) {
                    if(this.parent.adapter.sourceId != 7 && this.parent.adapter.sourceId != 8) {
                        if(this.parent.adapter.sourceId != 9 && this.parent.adapter.sourceId != 10) {
                            if(this.parent.adapter.sourceId == 11 || this.parent.adapter.sourceId == 12) {
                                messageType = 14;
                                chatMessage.setContent("[个人约伴] " + this.parent.adapter.tag);
                                chatMessage.setActivityId(this.parent.adapter.sourceType);
                            }
                        } else {
                            messageType = 14;
                            chatMessage.setContent("[团队约战] " + this.parent.adapter.tag);
                            chatMessage.setActivityId(this.parent.adapter.sourceType);
                        }
                    } else {
                        messageType = 13;
                        chatMessage.setContent("[草根集] " + this.parent.adapter.tag);
                        chatMessage.setArticleId(this.parent.adapter.sourceType);
                    }
                } else {
                    messageType = 14;
                    chatMessage.setContent("[热门活动] " + this.parent.adapter.tag);
                    chatMessage.setActivityId(this.parent.adapter.sourceType);
                }
            } else {
                messageType = 14;
                chatMessage.setContent("[热门活动] " + this.parent.adapter.tag);
                chatMessage.setActivityId(this.parent.adapter.sourceType);
            }
        } else {
            messageType = 14;
            chatMessage.setContent("[团队活动] " + this.parent.adapter.tag);
            chatMessage.setActivityId(this.parent.adapter.sourceType);
        }

        // Every share is sent as message type 5 in a one-to-one chat, addressed to the friend's
        // name as JID. The sender JID comes from the current user's getZipCode value.
        chatMessage.setType(5);
        chatMessage.setTime(DateUtils.now());
        chatMessage.setChatType("chat");
        chatMessage.setUser(new UserInfo(user));
        chatMessage.setToJid(this.parent.friend.getName());
        chatMessage.setFromJid(this.parent.adapter.userDao.getUser().getZipCode());
        // Updates the friend's notification entry with the new content before sending, so the chat
        // list shows this message as the latest.
        this.parent.adapter.userDao.resetNotifyEntry(this.parent.friend.getName(), this.parent.friend.getDisplayName(), chatMessage.getContent(), this.parent.friend.getAvatar());
        // The adapter's groupName and the messageType chosen above go along to MessageHandler for
        // tracking.
        MessageHandler.getInstance().sendAndTrack(chatMessage, null, this.parent.adapter.groupName, messageType);
        Toast.makeText(this.parent.adapter.context, "分享成功", Toast.LENGTH_SHORT).show();
        ((ChatListActivity)this.parent.adapter.context).finish();
    }
}
