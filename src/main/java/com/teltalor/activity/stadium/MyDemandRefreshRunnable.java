/*
 * Wraps the activity's fetchData call in a Runnable so the demand list can be reloaded by code
 * that schedules Runnables.
 */
package com.teltalor.activity.stadium;

class MyDemandRefreshRunnable implements Runnable {
    final MyDemandActivity activity;

    MyDemandRefreshRunnable(MyDemandActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchData();
    }
}
