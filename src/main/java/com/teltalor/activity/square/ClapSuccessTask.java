/*
 * Runs on the UI thread after a clap succeeds. It sets the show's clapped flag to 1 and then
 * reloads the claps.
 */
package com.teltalor.activity.square;

class ClapSuccessTask implements Runnable {

    final ClapResponseListener parent;

    ClapSuccessTask(ClapResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.show.setClapped(1);
        parent.activity.loadClaps();
    }
}
