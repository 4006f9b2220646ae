package com.teltalor.activity.square;

import android.app.Activity;

import com.a.a.x;

import java.util.ArrayList;

class DeleteResponseListener implements x<ArrayList<Integer>> {

    final DeleteConfirmClickListener parent;

    DeleteResponseListener(DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(ArrayList<Integer> result) {
        // RESULT_OK is set before finishing so the calling screen receives it.
        parent.activity.setResult(Activity.RESULT_OK);
        parent.activity.finish();
    }
}
