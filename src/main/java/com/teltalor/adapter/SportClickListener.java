/*
 * Opens GroupSearchShowActivity from the adapter's context for the sport this listener was built
 * with, passing flag 0 and the sport id under "sport".
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.GroupSearchShowActivity;
import com.teltalor.dao.Sport;

class SportClickListener implements View.OnClickListener {
	final Sport sport;
	final SportAdapter parent;

	SportClickListener(final SportAdapter listener, final Sport s) {
		this.parent = listener;
		this.sport = s;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(parent.context, GroupSearchShowActivity.class);
		intent.putExtra("flag", 0);
		// Narrows the id to int, so ids inside the int range pass unchanged and larger ones keep
		// only their low 32 bits.
		intent.putExtra("sport", Long.valueOf(sport.getId()).intValue());
		parent.context.startActivity(intent);
	}
}
