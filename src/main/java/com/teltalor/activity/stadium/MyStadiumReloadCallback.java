/*
 * Replaces the stadium list with a reloaded result, refreshes the adapter, and dismisses the
 * loading dialog; the list is cleared and refilled in place rather than reassigned.
 */
package com.teltalor.activity.stadium;

import com.android.volley.Response;

import java.util.ArrayList;

class MyStadiumReloadCallback implements Response.Listener<Object> {
    final MyStadiumActivity activity;

    MyStadiumReloadCallback(MyStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        activity.stadiums.clear();
        activity.stadiums.addAll((ArrayList) o);
        activity.stadiumAdapter.notifyDataSetChanged();
        activity.loadingDialog.dismiss();
    }
}
