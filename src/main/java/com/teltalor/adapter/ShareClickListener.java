/*
 * Asks the EventAdapter to show the photo fragment for its feed item with argument 1; getView puts
 * it on the second image of a four-image grid.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class ShareClickListener implements View.OnClickListener {

    final Feed item;
    final EventAdapter adapter;

    ShareClickListener(EventAdapter adapter,Feed item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        adapter.showFragment(item, 1);
    }
}
