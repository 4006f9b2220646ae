/*
 * Click listener that hands every tap on its view to BindingActivity.fetchData.
 */
package com.teltalor.activity.login;

import android.view.View;

class BindingClickListener implements View.OnClickListener {

    final BindingActivity activity;

    BindingClickListener(BindingActivity bindingActivity) {
        activity = bindingActivity;
    }

    @Override
    public void onClick(View v) {
        // Asks for confirmation before unbinding.
        activity.fetchData();
    }
}
