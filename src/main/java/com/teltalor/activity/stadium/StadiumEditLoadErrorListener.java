package com.teltalor.activity.stadium;

/**
 * On load failure, picks a toast from error.a and error.a.a. Unlike the details screen, this
 * screen stays open.
 */
class StadiumEditLoadErrorListener implements com.a.a.w {
    final StadiumDetailsEditActivity activity;

    StadiumEditLoadErrorListener(StadiumDetailsEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        if (error.a== null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("场馆信息获取失败");
        }
        activity.loadingDialog.dismiss();
    }
}
