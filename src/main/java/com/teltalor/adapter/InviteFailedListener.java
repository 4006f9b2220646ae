/*
 * Shows a long failure toast on the MemberSelectAdapter's context when the group invite sent by
 * inviteUser fails. The error details and the row's check state are left as they are.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class InviteFailedListener implements Response.ErrorListener {

    final MemberSelectAdapter adapter;


    InviteFailedListener(MemberSelectAdapter adapter){
        this.adapter = adapter;
    }


    @Override
    public void onErrorResponse(VolleyError networkError) {
        Toast.makeText(adapter.context, "添加失败，请检查网络！", Toast.LENGTH_LONG).show();
    }
}
