/*
 * Stores the first returned Activity2 on ActivityShareActivity and closes its loading dialog; an
 * empty response throws before the dialog is dismissed.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class ShareActivityLoadCallback implements Response.Listener<ArrayList<Activity2>> {

    final ActivityShareActivity activity;

    ShareActivityLoadCallback(ActivityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Activity2> response) {
        activity.activity = response.get(0);
        activity.loadingDialog.dismiss();
    }
}
