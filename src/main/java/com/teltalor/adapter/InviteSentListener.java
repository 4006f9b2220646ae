/*
 * Confirms a group invite sent by MemberSelectAdapter.inviteUser with a long toast on the
 * adapter's context; the response object is ignored.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;

class InviteSentListener implements Response.Listener<Object> {

    final MemberSelectAdapter adapter;


    InviteSentListener(MemberSelectAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void onResponse(Object o) {
        Toast.makeText(adapter.context, "已向对方发出邀请。", Toast.LENGTH_LONG).show();
    }
}
