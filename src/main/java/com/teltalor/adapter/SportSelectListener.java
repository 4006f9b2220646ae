/*
 * Returns the clicked sport to the activity that started SendShowSelectSportActivity and then
 * closes it. The adapter's context must be that activity, or the casts throw.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.activity.SendShowSelectSportActivity;
import com.teltalor.dao.Sport;

class SportSelectListener implements View.OnClickListener {
	final SportTypeAdapter2 adapter;
	final Sport sport;

	SportSelectListener(SportTypeAdapter2 adapter, Sport sport) {
		this.adapter = adapter;
		this.sport = sport;
	}

	@Override
	public void onClick(View v) {
		// The dao Sport id is a long, and intValue keeps only its low 32 bits.
		int select_sport_id = Long.valueOf(sport.getId()).intValue();
				
		((SendShowSelectSportActivity) adapter.context).setResult(Activity.RESULT_OK,
				new Intent().putExtra("sportId", select_sport_id).putExtra("sportName", sport.getName()));
		
		((SendShowSelectSportActivity) adapter.context).finish();
	}
}
