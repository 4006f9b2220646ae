package com.teltalor.activity;

import com.teltalor.model.Clap;

import java.util.ArrayList;
import java.util.Date;

/**
 * Shows the loaded claps
 */
class ClapLoadCallback implements com.android.volley.Response.Listener<ArrayList<Clap>> {
    final ClapListActivity activity;

    ClapLoadCallback(ClapListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Clap> response) {
        // Update the title
        activity.titleText.setText("喝彩的人（" + response.size() + "）");

        // Dispatch the remainder to UI thread
        activity.runOnUiThread(new ClapUpdateTask(this, response));
        activity.listView.a(new Date());
    }
}
