/*
 * Runnable that ClapLoadCallback posts to the UI thread; each run replaces the activity's clap
 * adapter with a new one over the loaded items and attaches it to the list.
 */
package com.teltalor.activity;

import com.teltalor.adapter.ClapListAdapter;

import java.util.List;

class ClapUpdateTask implements Runnable {
    final ClapLoadCallback callback;
    final List items;

    ClapUpdateTask(ClapLoadCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        callback.activity.adapter = new ClapListAdapter(callback.activity, items);
        callback.activity.listView.setAdapter(callback.activity.adapter);
    }
}
