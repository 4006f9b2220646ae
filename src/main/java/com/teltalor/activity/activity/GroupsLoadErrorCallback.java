/*
 * On any failure loading the groups, shows a toast that team info could not be fetched, dismisses
 * the loading dialog and finishes the screen.
 */
package com.teltalor.activity.activity;

class GroupsLoadErrorCallback implements com.android.volley.Response.ErrorListener {
    final EventGroupsActivity activity;

    GroupsLoadErrorCallback(EventGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.showToast("获取团队信息失败");
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
