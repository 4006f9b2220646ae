package com.teltalor.activity.stadium;

/**
 * On save failure, picks a toast from error.a and error.a.a. Only the submit dialog closes;
 * editing stays open.
 */
class StadiumEditErrorListener implements com.a.a.w {
    final StadiumDetailsEditActivity activity;

    StadiumEditErrorListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("修改失败");
        }
        activity.submitDialog.dismiss();
    }
}
