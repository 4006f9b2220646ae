/*
 * Runs after the reset mail is sent. It dismisses the activity's loading dialog, then shows a
 * ConfirmDialog whose listener is FinishCallbackListener.
 */
package com.teltalor.activity.login;

import com.android.volley.Response;
import com.teltalor.view.dialog.ConfirmDialog;

import java.util.ArrayList;

class ResetMailSentCallback implements Response.Listener<ArrayList<Integer>> {

    final FindPasswordSuccessCallback2 parent;

    ResetMailSentCallback(FindPasswordSuccessCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ArrayList<Integer> integers) {
        // The activity is reached through the parent callback's field, so this class keeps no
        // activity reference of its own.
        parent.activity.loadingDialog.dismiss();

        new ConfirmDialog(parent.activity, "提示", "重置密码的邮件已发送至你的邮箱，请根据邮件的提示进行操作。", "确定", "取消", new FinishCallbackListener(this)).show();
    }
}
