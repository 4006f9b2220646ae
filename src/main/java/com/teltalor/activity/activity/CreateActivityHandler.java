/*
 * A Handler keyed on msg.what: codes 1 and 2 both end in showSubmitResult on the create screen,
 * and all other codes are ignored.
 */
package com.teltalor.activity.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the create screen's messages as ActivityUpdateHandler does for the update screen: the
 * progress end (1) and the upload end (2) both call showSubmitResult, so either may arrive first.
 */
class CreateActivityHandler extends Handler {

    final ActivityCreateActivity activity;

    CreateActivityHandler(ActivityCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:  // 进度条走完
                Thread.currentThread().interrupt();
                activity.showSubmitResult();
                break;
            case 2: // 数据上传完成
                activity.showSubmitResult();
                break;
            // Unknown message codes are dropped without any effect.
            default:
                break;
        }
    }
}
