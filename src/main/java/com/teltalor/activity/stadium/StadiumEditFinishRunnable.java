/*
 * Runs after a successful save: it shows a toast, clears changeCount, dismisses submitDialog, and
 * then finishes the edit screen.
 */
package com.teltalor.activity.stadium;

class StadiumEditFinishRunnable implements Runnable {
    final StadiumEditSuccessCallback listener;

    StadiumEditFinishRunnable(StadiumEditSuccessCallback listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.showToast("修改成功");
        listener.activity.changeCount = 0;
        listener.activity.submitDialog.dismiss();
        listener.activity.finish();
    }
}
