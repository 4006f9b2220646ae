/*
 * Run by DismissFocusListener's timer 200 ms after the popup closes: fetches the
 * InputMethodManager from the title box's context, stores it on the activity and asks it to show
 * the keyboard for that box.
 */
package com.teltalor.activity.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final DismissFocusListener listener;

    ShowKeyboardTask(DismissFocusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.inputManager = (InputMethodManager)listener.activity.titleInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        listener.activity.inputManager.showSoftInput(listener.activity.titleInput, 0);
    }
}
