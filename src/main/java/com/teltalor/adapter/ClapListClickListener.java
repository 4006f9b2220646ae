/*
 * Click handler that opens ClapListActivity for the bound feed item. The item's id goes under the
 * showId extra, and the adapter's context starts the activity.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ClapListActivity;
import com.teltalor.model.Feed;

class ClapListClickListener implements View.OnClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	ClapListClickListener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onClick(View v) { //列表
		this.adapter.context.startActivity(new Intent(this.adapter.context, ClapListActivity.class).putExtra("showId", this.show.getId()));
	}
}
