/*
 * Handles a failed sport update from MineSportActivity by showing a failure toast and closing the
 * screen; the selection is not kept.
 */
package com.teltalor.activity.sport;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class SportUpdateErrorListener implements Response.ErrorListener {

    final MineSportActivity activity;

    SportUpdateErrorListener(MineSportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("修改失败");
        activity.finish();
    }

}
