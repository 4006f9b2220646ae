/*
 * Click handler that hides the comment keyboard and then opens ClapListActivity for the current
 * show, with the show's id under the "showId" extra.
 */
package com.teltalor.activity.square;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ClapListActivity;

class ClapListClickListener implements View.OnClickListener {

    final ShowCommentActivity activity;

    ClapListClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentInput.hideKeyboard();

        Intent intent = new Intent(activity, ClapListActivity.class);
        intent.putExtra("showId", activity.show.getId());
        activity.startActivity(intent);
    }
}
