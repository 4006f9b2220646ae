/*
 * Handles taps on the button of a mode-1 contact row, choosing the action from the row's
 * actionType at tap time. An add row records state 4 and sends a group invite through the adapter.
 * An invite row opens the SMS app with the invite text and records state 1. The button is hidden
 * right away in both cases.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltalor.model.LabelSet;

class FriendAddListener implements View.OnClickListener {
    final ContactAdapter adapter;
    final ActivityViewHolder holder;
    final int position;
    final LabelSet contact;

    FriendAddListener(ContactAdapter adapter, ActivityViewHolder holder, int position, LabelSet contact) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        this.holder.inviteButton.setVisibility(View.GONE);
        // The two checks are separate ifs on actionType; a value other than 0 or 1 only hides the
        // button.
        if(this.adapter.actionType.get(this.position) == 1) {
            this.adapter.actionStates.put(this.position, 4);
            // friendIds exists only when the group-mode constructor built the adapter.
            this.adapter.sendInvite(this.adapter.friendIds.get(this.position));
        }

        if(this.adapter.actionType.get(this.position) == 0) {
            // The smsto URI is built from the contact's subtitle, which is its phone number.
            Uri smsUri = Uri.parse(String.format("smsto:%s", new Object[]{this.contact.getSubtitle()}));
            Intent intent = new Intent("android.intent.action.SENDTO", smsUri);
            intent.putExtra("sms_body", this.adapter.getInviteText());
            this.adapter.context.startActivity(intent);
            this.adapter.actionStates.put(this.position, 1);
        }

    }
}
