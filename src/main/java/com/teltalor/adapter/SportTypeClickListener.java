/*
 * Returns the tapped sport to the host activity as a RESULT_OK result, then finishes the activity.
 * The "sportId" extra is the id narrowed to int (0 for the other entry) and "sportName" is its
 * name. The adapter's context must be a SendShowSelectSportActivity or the cast fails.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.activity.SendShowSelectSportActivity;
import com.teltalor.dao.Sport;

class SportTypeClickListener implements View.OnClickListener {
    final SportTypeAdapter adapter;
    final Sport sport;

    SportTypeClickListener(SportTypeAdapter adapter, Sport sport) {
        this.adapter = adapter;
        this.sport = sport;
    }

    @Override
    public void onClick(View view) {
        ((SendShowSelectSportActivity) adapter.context).setResult(Activity.RESULT_OK, new Intent().putExtra("sportId", Long.valueOf(sport.getId()).intValue()).putExtra("sportName", sport.getName()));
        adapter.notifyDataSetChanged();
        ((SendShowSelectSportActivity) adapter.context).finish();
    }
}
