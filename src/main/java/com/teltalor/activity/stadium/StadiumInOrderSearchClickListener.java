/*
 * Runs the search when tapped; fetchData declares UnsupportedEncodingException, so it is caught
 * here and only its stack trace is printed, with no message shown.
 */
package com.teltalor.activity.stadium;

import android.view.View;

import java.io.UnsupportedEncodingException;

class StadiumInOrderSearchClickListener implements View.OnClickListener {
    final StadiumInOrderSearchActivity activity;

    StadiumInOrderSearchClickListener(StadiumInOrderSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.fetchData();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
