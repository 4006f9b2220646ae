/*
 * Runs a word search from the input box: for key code 66 it hides the soft keyboard, copies the
 * input text into keyword, and calls searchWords.
 */
package com.teltalor.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SearchWordKeyListener implements View.OnKeyListener {
	final SearchWordActivity activity;

	SearchWordKeyListener(SearchWordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == 66) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// keyword is set before searchWords, so the search reads the text that is in the box
			// now.
			activity.keyword = activity.searchInput.getText().toString();
			activity.searchWords();
		}
		// Returning false leaves every key event unconsumed, so the view still handles it as
		// usual.
		return false;
	}
}
