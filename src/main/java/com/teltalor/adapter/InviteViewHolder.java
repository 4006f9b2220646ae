/*
 * Caches one contact row's views for InviteContactsAdapter; SmsInviteClickListener also changes
 * them directly on click.
 */
package com.teltalor.adapter;

import android.widget.Button;
import android.widget.TextView;

class InviteViewHolder {

    final InviteContactsAdapter adapter;
    TextView nameView;
    TextView phoneView;
    TextView statusView;
    Button inviteButton;

    InviteViewHolder(InviteContactsAdapter adapterParam) {
        adapter = adapterParam;
    }
}
