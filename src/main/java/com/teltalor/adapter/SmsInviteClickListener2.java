/*
 * Handles a tap on an invite button. It marks the row as invited, opens an SMS composer addressed
 * to the contact with the adapter's invite text, and records the new state.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltalor.model.LabelSet;

class SmsInviteClickListener2 implements android.view.View.OnClickListener {
    final MobileInviteAdapter owner;
    final MobileInviteViewHolder holder;
    final LabelSet contact;
    final int position;

    SmsInviteClickListener2(MobileInviteAdapter mobileAddInviterAdapter1, MobileInviteViewHolder mobileAddViewHolder1, LabelSet labelSet2, int i) {
        owner = mobileAddInviterAdapter1;
        holder = mobileAddViewHolder1;
        contact = labelSet2;
        position = i;
    }

    @Override
    public void onClick(View view) {
        // The row switches to its invited look before the SMS screen opens.
        holder.inviteButton.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.VISIBLE);

        Uri smsuri;
        // The contact's subtitle is used as the phone number in an smsto URI. ACTION_SENDTO with
        // sms_body fills in the message.
        smsuri = Uri.parse(String.format("smsto:%s", new Object[]{contact.getSubtitle()}));
        Intent mapIntent = new Intent("android.intent.action.SENDTO", smsuri);
        mapIntent.putExtra(
                "sms_body", owner.buildInviteText());
        owner.context.startActivity(mapIntent);
        holder.statusView.setText("已邀请");
        // Recording state 1 makes later getView calls for this position keep the invited look
        // after the row is recycled.
        owner.inviteStates.put(position, 1);
    }
}
