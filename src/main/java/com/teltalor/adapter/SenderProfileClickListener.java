/*
 * Opens PersonalInfoActivity for the user who sent a notice; getView installs it on the row's name
 * view. The "userId" extra is the sender's id cast to int, so it is stored as an int extra.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Notice;

class SenderProfileClickListener implements View.OnClickListener {
    final Notice message;
    final TribeMessageAdapter adapter;

    SenderProfileClickListener(TribeMessageAdapter adapter, Notice message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("userId", (int) message.getUser().getId());
        intent.setClass(adapter.context, PersonalInfoActivity.class);
        adapter.context.startActivity(intent);
    }
}
