/*
 * Caches the name, phone, status and invite button views of one MobileInviteAdapter row.
 */
package com.teltalor.adapter;

import android.widget.Button;
import android.widget.TextView;

class MobileInviteViewHolder {
    final MobileInviteAdapter owner;

    TextView nameView;
    TextView phoneView;
    TextView statusView;

    Button inviteButton;

    MobileInviteViewHolder(MobileInviteAdapter mobileAddInviterAdapter1) {
        owner = mobileAddInviterAdapter1;
    }
}
