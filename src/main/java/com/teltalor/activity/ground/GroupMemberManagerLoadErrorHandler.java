/*
 * On any error loading members, shows a toast, closes the loading dialog if it is still showing
 * and finishes GroupMemberManagerActivity; the error itself is not inspected.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupMemberManagerLoadErrorHandler implements Response.ErrorListener {

    final GroupMemberManagerActivity activity;

    GroupMemberManagerLoadErrorHandler(GroupMemberManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("团队成员获取失败");
        if (activity.loadingDialog.isShowing()) activity.loadingDialog.dismiss();
        activity.finish();
    }
}
