package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class DismissErrorListener implements w {

    final FindPasswordSuccessCallback2 parent;

    DismissErrorListener(FindPasswordSuccessCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void a(ac networkError) {
        // The loading dialog is closed so that the user can try again.
        parent.activity.loadingDialog.dismiss();
        parent.activity.showToast("重置邮件发送失败");
    }
}
