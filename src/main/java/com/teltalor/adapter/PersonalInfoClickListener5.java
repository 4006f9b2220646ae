/*
 * Click handler that opens PersonalInfoActivity for a topic's author, passing the author's id as
 * the "userId" extra. The user is captured when the listener is built, so a recycled row needs a
 * new listener.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.User;

class PersonalInfoClickListener5 implements View.OnClickListener {
    private final TopicListAdapter owner;
    private final User author;

    PersonalInfoClickListener5(TopicListAdapter owner, User author) {
        this.owner = owner;
        this.author = author;
    }

    @Override
    public void onClick(View v) {
        owner.activity.startActivity(new Intent(owner.activity, PersonalInfoActivity.class).putExtra("userId", author.getId()));
    }
}
