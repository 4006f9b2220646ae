/*
 * Stores the loaded Stadium on the edit activity and closes loadingDialog; it does not update any
 * views.
 */
package com.teltalor.activity.stadium;

import com.teltalor.model.Stadium;

class StadiumEditLoadCallback implements com.android.volley.Response.Listener<Object> {
    final StadiumDetailsEditActivity activity;

    StadiumEditLoadCallback(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request always delivers a Stadium; any other type throws
        // ClassCastException.
        activity.stadium = (Stadium) response;
        activity.loadingDialog.dismiss();
    }
}
