/*
 * Click handler for an image tile that asks the owning TopicListAdapter to open the photo viewer
 * for its feed at image index 3.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.model.Feed;

class ImageClickListener3 implements View.OnClickListener{

	final Feed broadcast;
	final TopicListAdapter adapter;

	ImageClickListener3(TopicListAdapter parent, Feed feed){
		adapter = parent;
		broadcast = feed;
	}

	@Override
	public void onClick(View arg0){
		adapter.showDetail(broadcast, 3);
	}

}
