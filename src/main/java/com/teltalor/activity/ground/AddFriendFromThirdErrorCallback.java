/*
 * Volley error listener for the team friend list load. Any error, whatever its status, shows a
 * toast asking the user to check the network and stops the loading dialog.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AddFriendFromThirdErrorCallback implements Response.ErrorListener {

    final AddFriendFromThirdActivity activity;

    AddFriendFromThirdErrorCallback(AddFriendFromThirdActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        activity.showToast("团队好友获取失败，请检查网络！");
        activity.loadingDialog.dismiss(); //结束加载动画

    }
}
