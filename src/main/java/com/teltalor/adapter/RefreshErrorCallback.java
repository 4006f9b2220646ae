package com.teltalor.adapter;

import com.handmark.pulltorefresh.library.l;

/**
 * Only a 404 narrows the mode to PULL_FROM_START. Any other failure leaves the mode as it was.
 */
class RefreshErrorCallback implements com.a.a.w {
    final PersonalDetailsAdapter owner;

    RefreshErrorCallback(PersonalDetailsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.ac error) {
        owner.holder.albumList.j();
        com.a.a.m networkResponse = error.a;
        if (networkResponse != null && networkResponse.a == 404) {
            owner.holder.albumList.setMode(l.PULL_FROM_START);
        }
    }
}
