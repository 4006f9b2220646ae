/*
 * Opens PersonalInfoActivity for the user given at construction.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;

class OpenPersonalInfoClickListener implements View.OnClickListener {

    final com.teltalor.model.User item;

    final TribeMessageAdapter owner;

    OpenPersonalInfoClickListener(TribeMessageAdapter owner, com.teltalor.model.User item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // There is no cast here, so the userId extra takes whatever type User.getId() returns, and
        // the receiving screen must read it with that same type.
        intent.putExtra("userId", item.getId());
        intent.setClass(owner.context, PersonalInfoActivity.class);
        owner.context.startActivity(intent);
    }
}
