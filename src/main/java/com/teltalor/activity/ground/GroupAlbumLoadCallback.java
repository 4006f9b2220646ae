/*
 * Appends each loaded batch of Activity2 items to the album list and then refreshes the adapter,
 * so results add to earlier entries rather than replacing them.
 */
package com.teltalor.activity.ground;

import com.android.volley.Response;
import com.teltalor.model.Activity2;

import java.util.ArrayList;

class GroupAlbumLoadCallback implements Response.Listener<Object> {
	final GroupAlbumActivity activity;
	GroupAlbumLoadCallback(final GroupAlbumActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onResponse(final Object response) {
		activity.pictures.addAll((ArrayList<Activity2>) response);
		activity.albumAdapter.notifyDataSetChanged();
	}
	
}
