/*
 * Opens PersonalInfoActivity for the user attached to a notice captured at construction.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;

class OpenUserInfoClickListener implements View.OnClickListener {

    final com.teltalor.model.Notice item;

    final TribeMessageAdapter owner;

    OpenUserInfoClickListener(TribeMessageAdapter owner, com.teltalor.model.Notice item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The cast stores userId as an int extra; an Android reader using a getter for another
        // type would get its default value instead.
        intent.putExtra("userId", (int) item.getUser().getId());
        intent.setClass(owner.context, PersonalInfoActivity.class);
        owner.context.startActivity(intent);
    }
}
