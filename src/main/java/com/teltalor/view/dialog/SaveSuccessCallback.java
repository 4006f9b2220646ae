/*
 * After the registration update succeeds, shows a success toast, closes the form and notifies the
 * form's EventInfoListener.
 */
package com.teltalor.view.dialog;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

class SaveSuccessCallback implements Response.Listener<ArrayList<Integer>> {
    final SaveConfirmCallback owner;

    SaveSuccessCallback(SaveConfirmCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ArrayList<Integer> data) {
        Toast.makeText(owner.dialog.context, "报名信息修改成功", Toast.LENGTH_SHORT).show();
        owner.dialog.dismiss();
        // Three empty strings are passed and the response data is ignored, so the listener learns
        // only that a save happened.
        owner.dialog.listener.onInfoUpdated( "", "","" );
    }
}
