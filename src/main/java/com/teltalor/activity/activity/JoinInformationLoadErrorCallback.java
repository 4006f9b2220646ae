/*
 * On any failure loading the registration, whatever the status, shows a toast that it could not be
 * fetched and finishes the screen.
 */
package com.teltalor.activity.activity;

class JoinInformationLoadErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventJoinInformationActivity activity;

    JoinInformationLoadErrorCallback(EventJoinInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showToast("报名信息获取失败");
        activity.finish();
    }
}
