/*
 * Click handler that asks the owning adapter to open the photo detail fragment for its feed,
 * always with mode 0.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class ShowCommentClickListener implements View.OnClickListener {
    final ShowListAdapter outer;
    final Feed show;

    ShowCommentClickListener(ShowListAdapter outer, Feed show) {
        this.outer = outer;
        this.show = show;
    }

    @Override
    public void onClick(View view) {
        outer.openShowDetail(show, 0);
    }
}
