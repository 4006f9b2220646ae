/*
 * Once the server confirms the delete, it sets the activity result to RESULT_OK, so the caller
 * receives it, then finishes the activity. The response body is ignored.
 */
package com.teltalor.activity.square;

import android.app.Activity;

import com.android.volley.Response;

import java.util.ArrayList;

class DeleteResponseListener implements Response.Listener<ArrayList<Integer>> {

    final DeleteConfirmClickListener parent;

    DeleteResponseListener(DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }
}
