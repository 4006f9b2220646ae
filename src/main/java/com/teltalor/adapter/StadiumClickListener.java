/*
 * Opens StadiumDetailsActivity for the clicked stadium from the adapter's context. It passes the
 * stadium's name and id, plus a "which" extra chosen from the adapter's pageType.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.stadium.StadiumDetailsActivity;
import com.teltalor.model.Stadium;

class StadiumClickListener implements View.OnClickListener {

	final StadiumAdapter adapter;
	final Stadium stadium;

	StadiumClickListener(StadiumAdapter stadiumAdapter, Stadium stadium) {
		this.adapter = stadiumAdapter;
		this.stadium = stadium;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// pageType 6 passes 6 through; every other pageType maps to 3.
		if (adapter.pageType == 6) {
			intent.putExtra("which", 6);
		} else {
			intent.putExtra("which", 3);
		}
		intent.putExtra("name", stadium.getName());
		intent.putExtra("stadium_id", stadium.getId());
		intent.setClass(adapter.context, StadiumDetailsActivity.class);
		adapter.context.startActivity(intent);
	}

}
