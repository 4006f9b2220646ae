package com.teltalor.activity.activity;

import com.a.a.ac;
import com.a.a.w;

//删除评论失败回调函数
class DeleteCommentErrorCallback implements w {
    final PersonalActionListener activity;

    DeleteCommentErrorCallback(PersonalActionListener activity) {
        this.activity = activity;
    }

    @Override
    public void a(ac error) {
        // A null error.a gets the connection toast. Only 502 counts as a server error; every other
        // code shows the generic delete-failed toast.
        if (error.a == null)
            activity.activity.showToast("无法连接至服务器");
        else if (error.a.a == 502)
            activity.activity.showToast("服务器错误");
        else
            activity.activity.showToast("删除失败");
    }
}
