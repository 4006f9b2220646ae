package com.teltalor.activity.login;

import com.a.a.ac;
import com.a.a.w;

class SmsSendFailListener implements w {

    final FindPasswordActivity activity;

    SmsSendFailListener(FindPasswordActivity findPasswordActivity) {
        activity = findPasswordActivity;
    }

    @Override
    public void a(ac error) {
        // The button was disabled before sending, so it is enabled again for another try.
        activity.sendButton.setClickable(true);
        activity.showToast("发送失败");
    }
}
