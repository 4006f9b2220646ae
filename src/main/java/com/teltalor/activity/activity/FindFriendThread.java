/*
 * Calls the activity's fetchData on this separate thread once start() is called, off the caller's
 * thread.
 */
package com.teltalor.activity.activity;

class FindFriendThread extends Thread {
    final FindFriendFromMobileActivity activity;

    FindFriendThread(FindFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        super.run();
        activity.fetchData();
    }
}
