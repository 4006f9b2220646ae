/*
 * Handles a successful password change: it closes the progress dialog, tells the user, logs out
 * and closes the screen.
 */
package com.teltalor.activity.mine;

import com.teltalor.model.UserProfile;

import java.util.ArrayList;

/**
 * 密码修改成功的回调
 */
class ChangePasswordSuccessCallback implements com.android.volley.Response.Listener<ArrayList<UserProfile>> {
    
    ChangePasswordSuccessCallback(MineChangePasswordActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(ArrayList<UserProfile> response) {
        activity.progressDialog.dismiss();
        activity.showToast("新密码设置成功，请重新登录");
        // Logging out before finish() makes the user sign in again with the new password.
        activity.dao.logout();
        activity.finish();
    }

    final MineChangePasswordActivity activity;
}
