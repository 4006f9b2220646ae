/*
 * Click listener for the news screen's sport row, acting by position: item 0 opens the sport
 * picker for a result, item 1 clears the chosen sport, and any other position does nothing.
 */
package com.teltalor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * Sport selection click listener
 */
class SendNewsItemClickListener implements AdapterView.OnItemClickListener {
    final SendNewsActivity activity;

    SendNewsItemClickListener(SendNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch(position) {
            case 0:
                // The current sportId goes along as the "sportId" extra, and request code 123
                // identifies this result when it comes back.
                activity.startActivityForResult(
                    new Intent(activity, SendNewsSelectSportActivity.class)
                        .putExtra("sportId", activity.sportId), 123);
                break;

            case 1:
                // Clear the sport selection
                activity.sportCheck.setText("运动SHOW");
                activity.sportCheck.setTextColor(Color.parseColor("#000000"));

                // -1 stands for no sport; the label has already gone back to its default text in
                // black before the check is toggled.
                activity.sportId = -1;
                activity.sportCheck.toggle();
                break;
        }
    }
}
