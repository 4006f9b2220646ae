/*
 * Handler that receives both update completion signals, what 1 from UpdateProgressRunnable and
 * what 2 from UpdateSuccessCallback, and calls finishIfUpdated for either; other codes are
 * ignored.
 */
package com.teltalor.activity.activity;

import android.os.Handler;
import android.os.Message;

// 处理更新过程中的消息
class ActivityUpdateHandler extends Handler {

    final ActivityUpdateActivity activity;

    ActivityUpdateHandler(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:  // 进度条走完
                // This interrupts the thread running handleMessage, not the thread that ran the
                // progress loop.
                Thread.currentThread().interrupt();
                activity.finishIfUpdated();
                break;
            case 2: // 数据上传完成
                activity.finishIfUpdated();
                break;
            default:
                break;
        }
    }
}
