/*
 * Opens PersonalInfoActivity for a given member with member.getId() as the "userId" extra, started
 * from the adapter's context. getView sets it on the name view of group_shitout rows that have an
 * operator, and it behaves exactly like MemberAvatarClickListener.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.User;

class MemberNameClickListener implements View.OnClickListener {
    final User member;
    final TribeMessageAdapter adapter;

    MemberNameClickListener(TribeMessageAdapter adapter, User member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("userId", member.getId());
        intent.setClass(adapter.context, PersonalInfoActivity.class);
        adapter.context.startActivity(intent);
    }
}
