/*
 * IncreaseDialog's delayed task: it fetches the input method service, stores it on the dialog so
 * onClick can later hide the keyboard, and then requests the soft keyboard for the text field.
 */
package com.teltalor.view.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final IntroduceDialog dialog;

    ShowKeyboardTask(IntroduceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.inputMethodManager = (InputMethodManager) dialog.introduceInput.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        dialog.inputMethodManager.showSoftInput(dialog.introduceInput, 0);
    }
}
