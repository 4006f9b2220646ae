/*
 * Opens StadiumInOrderActivity for one sport of HomepageSportAdapter. The sport's id goes under
 * key and 3 goes under which; isBookable says whether getBookableNum() is above 0.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.stadium.StadiumInOrderActivity;
import com.teltalor.model.Sport;

/**
 * Holds the sport captured when the row was bound, instead of reading it from the view tag.
 */
class HomepageSportClickListener implements View.OnClickListener {
	final HomepageSportAdapter adapter;
	Sport sport;

	HomepageSportClickListener(HomepageSportAdapter adapter, Sport sport) {
		this.adapter = adapter;
		this.sport = sport;
	}

	@Override
	public void onClick(View v) {
		adapter.context
				.startActivity(new Intent(adapter.context, StadiumInOrderActivity.class)
						.putExtra("key", sport.getId()).putExtra("which", 3)
						.putExtra("isBookable", sport.getBookableNum() > 0));
	}
}
