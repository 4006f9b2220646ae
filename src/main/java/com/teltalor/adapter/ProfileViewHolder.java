package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.teltalor.view.CircleImageView;

/**
 * Field holder for one profile row. It creates no views itself, so each field stays null until
 * someone assigns it.
 */
class ProfileViewHolder {
    final GroupDetailsAdapter holderOwner;
    CircleImageView avatarView;
    TextView nameText;
    TextView idText;
    TextView sloganText;
    TextView ageText;
    TextView areaText;
    TextView signText;
    TextView dateText;
    LinearLayout groupLayout;
    ListView groupList;
    LinearLayout photoLayout;
    ListView albumList;
    ListView friendList;

    ProfileViewHolder(GroupDetailsAdapter holderOwner) {
        this.holderOwner = holderOwner;
    }

}
