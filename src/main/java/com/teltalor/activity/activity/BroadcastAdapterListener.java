/*
 * OnDoneListener that forwards each onDone callback to BroadcastActivity's method f.
 */
package com.teltalor.activity.activity;

import com.teltalor.adapter.OnDoneListener;

class BroadcastAdapterListener implements OnDoneListener {

    final BroadcastActivity activity;

    BroadcastAdapterListener(BroadcastActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        activity.f();
    }
}
