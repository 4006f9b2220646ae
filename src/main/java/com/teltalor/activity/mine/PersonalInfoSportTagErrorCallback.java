package com.teltalor.activity.mine;

/**
 * 我的资料运动标签错误回调
 */
class PersonalInfoSportTagErrorCallback implements com.a.a.w {
    
    PersonalInfoSportTagErrorCallback(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    /**
     * @param networkError 网络错误
     */
    @Override
    public void a(com.a.a.ac networkError) {
        // The null test must come before the 502 test, which reads networkError.a.
        if (networkError.a == null) {
            activity.showToast("无法连接至服务器");
        } else if (networkError.a.a == 502) {
            activity.showToast("服务器错误");
        } else {
            activity.showToast("运动标签获取失败");
        }
        // The dialog closes on every error.
        activity.loadingDialog.dismiss();
    }
    
    final MinePersonalInfoActivity activity;
}
