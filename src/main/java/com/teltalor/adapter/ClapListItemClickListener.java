/*
 * Item-click handler for a list or grid that ignores which item was tapped. Every tap, at any
 * position or id, opens ClapListActivity with the bound feed item's id under showId.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.teltalor.activity.ClapListActivity;
import com.teltalor.model.Feed;

class ClapListItemClickListener implements AdapterView.OnItemClickListener {
	final ShowListAdapter adapter;
	final Feed show;

	ClapListItemClickListener(ShowListAdapter adapter, Feed show) {
		this.adapter = adapter;
		this.show = show;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int i, long l) {
		this.adapter.context.startActivity(new Intent(this.adapter.context, ClapListActivity.class).putExtra("showId", this.show.getId()));
	}
}
