package com.teltalor.activity.activity;

import com.a.a.x;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class ShareActivityLoadCallback implements x<ArrayList<Activity2>> {

    final ActivityShareActivity activity;

    ShareActivityLoadCallback(ActivityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<Activity2> response) {
        // Only the first element is kept. An empty response throws before the dialog is dismissed.
        activity.activity = response.get(0);
        activity.loadingDialog.dismiss();
    }
}
