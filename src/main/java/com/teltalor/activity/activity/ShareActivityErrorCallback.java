/*
 * On any failure loading the activity to share, whatever the status, closes the loading dialog,
 * shows a load-failed toast and finishes ActivityShareActivity.
 */
package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ShareActivityErrorCallback implements Response.ErrorListener {

    final ActivityShareActivity activity;

    ShareActivityErrorCallback(ActivityShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.showToast("服务器数据加载失败");
        activity.finish();
    }
}
