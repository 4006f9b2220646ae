/*
 * Opens PersonalInfoActivity for a user id fixed when the listener is built, using the
 * ContactAdapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;

class OpenPersonalInfoListener2 implements android.view.View.OnClickListener {
    final ContactAdapter owner;
    final int userId;

    OpenPersonalInfoListener2(ContactAdapter mobileContactAdapter, int i) {
        owner = mobileContactAdapter;
        userId = i;
    }

    @Override
    public void onClick(View view) {
        // The id is sent as an int extra under userId, with no flag extra.
        owner.context.startActivity((new Intent(owner.context, PersonalInfoActivity.class)).putExtra("userId", userId));
    }
}
