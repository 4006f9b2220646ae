/*
 * Closes FindPasswordActivity when the attached view is clicked, returning to the screen below it.
 */
package com.teltalor.activity.login;

import android.view.View;

class FindPasswordBackClickListener implements View.OnClickListener {

    final FindPasswordActivity activity;

    FindPasswordBackClickListener(FindPasswordActivity a) {
        activity=a;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
