/*
 * On a successful delete, reloads the list through the adapter's activity and then shows a toast;
 * the returned list is not read.
 */
package com.teltalor.adapter;

import java.util.ArrayList;

final class DeleteSuccessListener implements com.android.volley.Response.Listener<ArrayList<Integer>> {
    final DeleteConfirmClickListener owner;

    DeleteSuccessListener(DeleteConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ArrayList<Integer> list) {
        owner.adapter.activity.fetchData();
        owner.adapter.activity.showToast("删除成功");
    }
}
