/*
 * On a successful registration submit, shows a NoticeDialog2 with a submitted message on
 * EventApplyActivity; its OK callback, ApplySuccessNoticeCallback, closes the activity. The
 * response list is not read.
 */
package com.teltalor.activity.activity;

import com.android.volley.Response;
import com.teltalor.model.ActivityRegistration;
import com.teltalor.view.dialog.NoticeDialog2;

import java.util.ArrayList;

class ApplySuccessCallback implements Response.Listener<ArrayList<ActivityRegistration>> {

    final ApplyConfirmListener owner;

    ApplySuccessCallback(ApplyConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(ArrayList<ActivityRegistration> response) {
        // 显示提交结果
        new NoticeDialog2(owner.activity, "提交成功!", "审核结果会通过艾克米消息通知你，请不要退出艾克米。",
                new ApplySuccessNoticeCallback(this)).show();
    }
}
