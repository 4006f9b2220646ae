package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.x;

/**
 * Toast for a sent group invite, and checkStates stays unchanged.
 */
class InviteSentListener implements x<Object> {

    final MemberSelectAdapter adapter;


    InviteSentListener(MemberSelectAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void a(Object o) {
        Toast.makeText(adapter.context, "已向对方发出邀请。", Toast.LENGTH_LONG).show();
    }
}
