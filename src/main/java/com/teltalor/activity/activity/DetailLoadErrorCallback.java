/*
 * When loading the detail fails, this closes the loading dialog, shows a failure toast and
 * finishes the screen, so no half-filled page stays open.
 */
package com.teltalor.activity.activity;

class DetailLoadErrorCallback implements com.android.volley.Response.ErrorListener {
    final ActivityDetailActivity activity;

    DetailLoadErrorCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.loadingDialog.dismiss();
        //提示错误信息并关闭页面
        activity.showToast("服务器数据加载失败");
        activity.finish();
    }
}
