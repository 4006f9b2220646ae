/*
 * Returns the tapped sport from a SportSelectAdapter row as the result of
 * SendNewsSelectSportActivity: RESULT_OK with int extra "sportId" and string extra "sportName". It
 * then finishes that activity. setResult runs before finish so the result leaves with the closing
 * screen. The adapter's context must be that activity, or the casts fail.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalor.activity.SendNewsSelectSportActivity;
import com.teltalor.dao.Sport;

class SportSelectClickListener implements View.OnClickListener{
	final SportSelectAdapter adapter;
	final Sport sport;
	SportSelectClickListener(SportSelectAdapter adapter,Sport sport){
		this.adapter=adapter;
		this.sport=sport;
	}
	@Override
	public void onClick(View v) {
		((SendNewsSelectSportActivity) adapter.context).setResult(Activity.RESULT_OK, new Intent()
		.putExtra("sportId", Long.valueOf(sport.getId()).intValue())
		.putExtra("sportName",sport.getName()));
		
		((SendNewsSelectSportActivity) adapter.context).finish();
	}
	
}
