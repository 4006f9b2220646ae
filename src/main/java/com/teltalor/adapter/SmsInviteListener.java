/*
 * Handles taps on the button of a mode-0 contact row, choosing the action from the row's
 * actionType at tap time. An add row records state 3 and sends a friend request for the user
 * stored in matchedUsers. An invite row opens the SMS app with the invite text and records state
 * 1. The button is hidden right away in both cases.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltalor.model.LabelSet;
import com.teltalor.model.UserProfile;

class SmsInviteListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final ActivityViewHolder holder;
    final int position;
    final LabelSet contact;

    SmsInviteListener(ContactAdapter adapter, ActivityViewHolder holder, int position, LabelSet contact) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.contact = contact;
    }

    public void onClick(View v) {
        this.holder.inviteButton.setVisibility(View.GONE);
        if(this.adapter.actionType.get(this.position) == 1) {
            this.adapter.actionStates.put(this.position, 3);
            // matchedUsers holds a user for this position only after getView took the add branch,
            // which is also where actionType becomes 1.
            this.adapter.addFriend(new UserProfile(this.adapter.matchedUsers.get(Integer.valueOf(this.position))));
        }

        if(this.adapter.actionType.get(this.position) == 0) {
            // The SMS is addressed to the contact's subtitle; the user still sends it from the
            // messaging app, and state 1 is recorded once the intent starts.
            Uri smsUri = Uri.parse(String.format("smsto:%s", new Object[]{this.contact.getSubtitle()}));
            Intent intent = new Intent("android.intent.action.SENDTO", smsUri);
            intent.putExtra("sms_body", this.adapter.getInviteText());
            this.adapter.context.startActivity(intent);
            this.adapter.actionStates.put(this.position, 1);
        }

    }
}
