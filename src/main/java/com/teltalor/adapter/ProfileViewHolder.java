/*
 * Per-row cache of the views in a group profile row of GroupDetailsAdapter: avatar, member and
 * manager counts, city, time, creator, introduction, QR card entry and the manager, member and
 * activity lists. It also keeps a reference back to that adapter.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.view.CircleImageView;

class ProfileViewHolder {
    final GroupDetailsAdapter holderOwner;
    CircleImageView avatarView;
    TextView memberManagerText;
    TextView memberNumText;
    TextView managerNumText;
    TextView cityText;
    TextView timeText;
    TextView creatorNameText;
    TextView introText;
    LinearLayout creatorLayout;
    ListView managerListView;
    LinearLayout qrCardLayout;
    ListView memberListView;
    ListView activityListView;

    ProfileViewHolder(GroupDetailsAdapter holderOwner) {
        this.holderOwner = holderOwner;
    }

}
