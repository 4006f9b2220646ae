package com.teltalor.activity.stadium;

import com.a.a.x;

import java.util.ArrayList;

/**
 * Reload path: refills the list in place and leaves visibility unchanged.
 */
class MyStadiumReloadCallback implements x<Object> {
    final MyStadiumActivity activity;

    MyStadiumReloadCallback(MyStadiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        activity.stadiums.clear();
        activity.stadiums.addAll((ArrayList) o);
        activity.stadiumAdapter.notifyDataSetChanged();
        activity.loadingDialog.dismiss();
    }
}
