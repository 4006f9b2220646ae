/*
 * As a TimerTask it runs on its timer's thread. It fetches the input method service from the
 * search input's context, stores it in CitySearchFragment, then asks it to show the keyboard for
 * that input.
 */
package com.teltalor.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
    final CitySearchFragment owner;

    ShowKeyboardTask(CitySearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.inputMethodManager = (InputMethodManager)owner.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        owner.inputMethodManager.showSoftInput(owner.searchInput, 0);
    }
}
