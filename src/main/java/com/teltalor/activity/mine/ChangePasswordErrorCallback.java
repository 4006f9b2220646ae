/*
 * Reacts to a failed password-change request by closing the progress dialog and then picking a
 * toast from the HTTP status of the error.
 */
package com.teltalor.activity.mine;

/**
 * 密码修改失败的回调
 */
class ChangePasswordErrorCallback implements com.android.volley.Response.ErrorListener {
    
    ChangePasswordErrorCallback(MineChangePasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(com.android.volley.VolleyError networkError) {
        activity.progressDialog.dismiss();
        com.android.volley.NetworkResponse detail = networkError.networkResponse;
        // A 400 status means the old password was rejected. The && test keeps a missing response
        // from being read.
        if (detail != null && detail.statusCode == 400) {
            activity.showToast("旧密码输入错误");
        } else {
            activity.showToast("密码修改失败");
        }
    }
    
    final MineChangePasswordActivity activity;
}
