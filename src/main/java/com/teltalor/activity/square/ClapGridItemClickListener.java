/*
 * Tapping any cell in the clap grid hides the comment keyboard and opens ClapListActivity for the
 * current show, passing its id as the "showId" extra. The tapped position and id are not used.
 */
package com.teltalor.activity.square;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.teltalor.activity.ClapListActivity;

class ClapGridItemClickListener implements AdapterView.OnItemClickListener {

    final ShowCommentActivity activity;

    ClapGridItemClickListener(ShowCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.commentInput.hideKeyboard();

        Intent intent = new Intent(activity, ClapListActivity.class);
        intent.putExtra("showId", activity.show.getId());
        activity.startActivity(intent);
    }
}
