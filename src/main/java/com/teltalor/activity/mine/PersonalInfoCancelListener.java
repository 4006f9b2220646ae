/*
 * Finishes the personal info activity whenever the dialog it is attached to is cancelled, so
 * cancelling leaves the screen.
 */
package com.teltalor.activity.mine;

import android.content.DialogInterface;

/**
 * 对话框取消时关闭页面
 */
class PersonalInfoCancelListener implements DialogInterface.OnCancelListener {
    
    PersonalInfoCancelListener(MinePersonalInfoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
    
    final MinePersonalInfoActivity activity;
}
