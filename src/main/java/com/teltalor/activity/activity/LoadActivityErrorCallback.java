/*
 * Error listener for loading activity details on ActivityPersonalActivity: it dismisses the
 * loading dialog, shows a toast chosen by the failure kind, and then finishes the screen in every
 * case.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

class LoadActivityErrorCallback implements Response.ErrorListener {

    final ActivityPersonalActivity activity;

    LoadActivityErrorCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        NetworkResponse rsp = error.networkResponse;
        if (rsp != null) {
            // 404 gets the data-load-failed toast, any other status the server-error toast, and a
            // missing response the cannot-connect toast.
            if (rsp.statusCode == 404)
                activity.showToast("数据加载失败");
            else
                activity.showToast("服务器错误");
        } else
            activity.showToast("无法连接服务器");
        activity.finish();
    }
}
