/*
 * Timer task that shows the soft keyboard for the address search field. It gets the
 * InputMethodManager from the field's context and stores it on the activity, then calls
 * showSoftInput with no flags.
 */
package com.teltalor.activity.activity;

import android.app.Service;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class SearchAddressFocusTask extends TimerTask {
    final SearchAddressActivity activity;

    SearchAddressFocusTask(SearchAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputMethodManager = (InputMethodManager) activity.searchInput.getContext()
                .getSystemService(Service.INPUT_METHOD_SERVICE);
        activity.inputMethodManager.showSoftInput(activity.searchInput, 0);
    }
}
