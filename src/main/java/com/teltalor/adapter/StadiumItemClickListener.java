/*
 * Opens StadiumDetailsActivity for the Stadium stored as the clicked view's tag, passing its id as
 * "stadium_id", its name as "name" and the fixed value 3 as "which".
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.stadium.StadiumDetailsActivity;
import com.teltalor.model.Stadium;

class StadiumItemClickListener implements View.OnClickListener {
	final StadiumAdapter2 adapter;

	StadiumItemClickListener(StadiumAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		adapter.context.startActivity(new Intent(adapter.context, StadiumDetailsActivity.class).putExtra(
				"stadium_id", ((Stadium) v.getTag()).getId())
				.putExtra("name", ((Stadium) v.getTag()).getName())
				.putExtra("which", 3));
	}
}
