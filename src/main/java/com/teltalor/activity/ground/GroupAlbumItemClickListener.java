/*
 * Opens AlbumActivity for a tapped album row, passing action 2 and a fixed album title. The id is
 * read from activity.pictures at the clicked position, so that list must stay in the same order as
 * the adapter's rows.
 */
package com.teltalor.activity.ground;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.teltalor.activity.AlbumActivity;

class GroupAlbumItemClickListener implements AdapterView.OnItemClickListener {
	final GroupAlbumActivity activity;
	GroupAlbumItemClickListener(final GroupAlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		activity.startActivity(new Intent(activity, AlbumActivity.class).putExtra("action", 2).putExtra("title", "群组活动相册").putExtra("id", activity.pictures.get(position).getId()));
	}
}
