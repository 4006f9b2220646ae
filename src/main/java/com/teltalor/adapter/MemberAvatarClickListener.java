/*
 * Opens PersonalInfoActivity for a given member, passing member.getId() under the "userId" extra
 * and starting it from the adapter's context. getView puts it on the avatar of group_shitout rows
 * that have an operator.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.User;

class MemberAvatarClickListener implements View.OnClickListener {
    final User member;
    final TribeMessageAdapter adapter;

    MemberAvatarClickListener(TribeMessageAdapter adapter, User member) {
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
