/*
 * Success callback for a delete request: it calls the activity's f, then shows a success toast,
 * and it does not read the response list.
 */
package com.teltalor.adapter;

import com.android.volley.Response;

import java.util.ArrayList;

class DeleteTopicSuccessCallback implements Response.Listener<ArrayList<Integer>> {
    private final DeleteTopicConfirmListener parent;

    DeleteTopicSuccessCallback(DeleteTopicConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ArrayList<Integer> response) {
        parent.owner.activity.f();
        parent.owner.activity.showToast("删除成功");
    }
}
