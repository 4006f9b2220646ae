package com.teltalor.activity.square;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class DeleteErrorListener implements Response.ErrorListener {

    final DeleteConfirmClickListener parent;

    DeleteErrorListener(DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error.networkResponse gives a connection toast, a 502 gives a server toast, and anything else
        // gives a delete-failed toast.
        if (error.networkResponse == null) {
            parent.activity.showToast("无法连接至服务器");
        } else if (error.networkResponse.statusCode == 502) {
            parent.activity.showToast("服务器错误");
        } else {
            parent.activity.showToast("删除失败");
        }
    }
}
