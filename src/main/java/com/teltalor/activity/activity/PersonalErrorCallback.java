package com.teltalor.activity.activity;

/**
 * Every error ends the pull-refresh first.
 */
class PersonalErrorCallback implements com.a.a.w {
    final ActivityPersonalActivity activity;

    PersonalErrorCallback(ActivityPersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        activity.listView.stopRefresh();

        com.a.a.m detail = error.a;
        if (detail != null) {
            // A 404 means no further comments, so load-more stops and the loaded comments stay.
            // Other failures only show a toast.
            if (detail.a == 404) {
                activity.listView.stopLoadMore();
            } else {
                activity.showToast("服务器错误");
            }
        } else {
            activity.showToast("无法连接到服务器");
        }
    }
}
