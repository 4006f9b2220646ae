package com.teltalor.activity.activity;

class JoinInformationLoadErrorCallback implements com.a.a.w {
    final EventJoinInformationActivity activity;

    JoinInformationLoadErrorCallback(EventJoinInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        // Any failure closes the screen, with no retry.
        activity.showToast("报名信息获取失败");
        activity.finish();
    }
}
