/*
 * Advances ActivityUpdateActivity's progress bar by 1 every 20 ms until progressValue reaches 100,
 * then marks activityUpdated and sends what 1 to the update handler.
 */
package com.teltalor.activity.activity;

import android.os.Message;

class UpdateProgressRunnable implements Runnable {

    final ActivityUpdateActivity activity;

    UpdateProgressRunnable(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A do-while always steps at least once; starting from 0, it takes 100 steps, about 2
        // seconds.
        do {
            try {
                activity.progressValue += 1;
                activity.progressBar.setProgress(activity.progressValue);
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while (activity.progressValue < 100);
        // 进度走完，发送消息
        Message msg = new Message();
        msg.what = 1;
        activity.activityUpdated = true;
        activity.handler.sendMessage(msg);
    }
}
