/*
 * Timer task that gets the input method manager from the edit box's context, stores it on the
 * activity, and asks it to show the soft keyboard for that box.
 */
package com.teltalor.activity.mine;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * 为编辑框弹起键盘
 */
class FeedbackShowKeyboardTask extends TimerTask {
    
    FeedbackShowKeyboardTask(FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.inputMethodManager = (InputMethodManager) activity.editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.inputMethodManager.showSoftInput(activity.editText, 0);
    }
    
    final FeedbackActivity activity;
}
