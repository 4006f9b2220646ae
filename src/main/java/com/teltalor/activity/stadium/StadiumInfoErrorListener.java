package com.teltalor.activity.stadium;

/**
 * Picks a toast from error.a (null, 502 on error.a.a, or anything else), then leaves the details
 * screen.
 */
class StadiumInfoErrorListener implements com.a.a.w {
    final StadiumDetailsActivity activity;

    StadiumInfoErrorListener(StadiumDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        if (error.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (error.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("场馆信息获取失败");
        }
        activity.finish();
        activity.loadingDialog.dismiss();
    }
}
