/*
 * Opens SearchSportActivity with the clicked cell's sport id in the "sport_id" extra. The id is
 * read from the adapter's sportIds at the position fixed when the cell was bound.
 */
package com.teltalor.adapter2;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.SearchSportActivity;

class SportItemClickListener implements View.OnClickListener {
	
	final SportGridAdapter adapter;
	final int position;

	SportItemClickListener(SportGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context,
				SearchSportActivity.class).putExtra("sport_id",
				adapter.sportIds.get(position)));
	}
}
