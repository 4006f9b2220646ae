package com.teltalor.activity.activity;

import com.android.volley.VolleyError;
import com.android.volley.Response;

//删除评论失败回调函数
class DeleteCommentErrorCallback implements Response.ErrorListener {
    final PersonalActionListener activity;

    DeleteCommentErrorCallback(PersonalActionListener activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A null error.networkResponse gets the connection toast. Only 502 counts as a server error; every other
        // code shows the generic delete-failed toast.
        if (error.networkResponse == null)
            activity.activity.showToast("无法连接至服务器");
        else if (error.networkResponse.statusCode == 502)
            activity.activity.showToast("服务器错误");
        else
            activity.activity.showToast("删除失败");
    }
}
