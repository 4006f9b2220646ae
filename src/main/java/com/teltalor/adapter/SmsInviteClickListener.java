/*
 * Handles one contact's invite tap. It switches the row to its invited look at once, then opens
 * the SMS composer addressed to the contact's subtitle, with the adapter's invite message as the
 * body. It then records state 1 for the row's position, so later binds of that position keep the
 * invited look.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltalor.model.LabelSet;

class SmsInviteClickListener implements View.OnClickListener {
    final InviteContactsAdapter adapter;
    final InviteViewHolder holder;
    final LabelSet contact;
    final int position;

	@Override
	public void onClick(View v) {
		holder.inviteButton.setVisibility(View.GONE);
		holder.statusView.setVisibility(View.VISIBLE);
		Uri uri = Uri.parse(String.format("smsto:%s",contact.getSubtitle()));
		Intent it = new Intent(Intent.ACTION_SENDTO, uri);
		it.putExtra("sms_body", adapter.getInviteMessage());
		adapter.context.startActivity(it);

		holder.statusView.setText("已邀请");
		adapter.inviteStates.put(position, 1);
	}

    SmsInviteClickListener(InviteContactsAdapter adapterParam, InviteViewHolder holderParam, LabelSet contactParam, int positionParam) {
        this.adapter=adapterParam;
        this.holder=holderParam;
        this.contact=contactParam;
        this.position=positionParam;
    }
}
