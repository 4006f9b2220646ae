package com.teltalor.adapter;

import com.a.a.x;

import java.util.ArrayList;

class DeleteTopicSuccessCallback implements x<ArrayList<Integer>> {
    private final DeleteTopicConfirmListener parent;

    DeleteTopicSuccessCallback(DeleteTopicConfirmListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(ArrayList<Integer> response) {
        // On success the activity refetches its list before showing the toast.
        parent.owner.activity.f();
        parent.owner.activity.showToast("删除成功");
    }
}
