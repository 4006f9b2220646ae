package com.teltalor.activity.activity;

class CancelRegistrationErrorCallback implements com.a.a.w {
    final CancelRegistrationDialogListener listener;

    CancelRegistrationErrorCallback(CancelRegistrationDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(com.a.a.ac error) {
        // The screen stays open, so the cancel can be tried again.
        listener.activity.showToast("取消报名失败");
    }
}
