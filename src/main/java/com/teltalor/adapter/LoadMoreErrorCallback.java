package com.teltalor.adapter;

import com.handmark.pulltorefresh.library.l;

/**
 * On a 404 no more pages are requested. Other errors leave the mode unchanged.
 */
class LoadMoreErrorCallback implements com.a.a.w {
    final PersonalDetailsAdapter owner;

    LoadMoreErrorCallback(PersonalDetailsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(com.a.a.ac error) {
        owner.holder.albumList.j();
        com.a.a.m networkResponse = error.a;
        if (networkResponse != null && networkResponse.a == 404)
            owner.holder.albumList.setMode(l.PULL_FROM_START);
    }
}
