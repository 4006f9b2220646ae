package com.teltalor.activity.activity;

class GroupsLoadErrorCallback implements com.a.a.w {
    final EventGroupsActivity activity;

    GroupsLoadErrorCallback(EventGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.a.a.ac error) {
        // Any failure dismisses the dialog and closes the screen.
        activity.showToast("获取团队信息失败");
        activity.loadingDialog.dismiss();
        activity.finish();
    }
}
