/*
 * Background thread that calls the activity's fetchData once when started, keeping that work off
 * the starting thread.
 */
package com.teltalor.activity.ground;

class AddFriendFromMobileLoadThread extends Thread {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileLoadThread(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    @Override
    public void run() {

        super.run();
        activity.fetchData();

    }
}
