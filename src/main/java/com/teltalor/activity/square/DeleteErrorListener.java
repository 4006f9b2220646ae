package com.teltalor.activity.square;

import com.a.a.ac;
import com.a.a.w;

class DeleteErrorListener implements w {

    final DeleteConfirmClickListener parent;

    DeleteErrorListener(DeleteConfirmClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a(ac error) {
        // A null error.a gives a connection toast, a 502 gives a server toast, and anything else
        // gives a delete-failed toast.
        if (error.a == null) {
            parent.activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            parent.activity.showToast("服务器错误");
        } else {
            parent.activity.showToast("删除失败");
        }
    }
}
