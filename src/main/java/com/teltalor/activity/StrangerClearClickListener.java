/*
 * Click listener that asks for confirmation before clearing stranger messages. Each click builds a
 * new titled dialog whose confirm action, StrangerClearConfirmListener, reaches the activity
 * through this listener.
 */
package com.teltalor.activity;

import android.view.View;

import com.teltalor.view.dialog.TitledConfirmDialog;

/**
 * See {@link android.view.View.OnClickListener}
 */
class StrangerClearClickListener implements View.OnClickListener {
    final StrangerMessageSettingActivity activity;

    StrangerClearClickListener(StrangerMessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TitledConfirmDialog dialog = new TitledConfirmDialog(activity, "提示",
                "清空后将不可恢复，是否清空？", "确认", "取消",
                new StrangerClearConfirmListener(this));
        dialog.show();
    }
}
