package com.teltalor.activity.login;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard when a touch starts on the attached view, using the window token of the
 * view that has focus in EmailMobileRegActivity.
 */
class RegTouchListener implements View.OnTouchListener{

    final EmailMobileRegActivity activity;
    final InputMethodManager inputManager;

    RegTouchListener(EmailMobileRegActivity a, InputMethodManager inputMethodManager) {
        activity=a;
        inputManager=inputMethodManager;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // When nothing has focus or the focused view has no token, nothing is hidden and
            // nothing is dereferenced.
            if (activity.getCurrentFocus() != null && activity.getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
            }
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
