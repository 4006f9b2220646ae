/*
 * Receives the clap list for one feed and fills that row's summary line with the clap count and
 * the feed's comment count.
 */
package com.teltalor.adapter;

import android.widget.TextView;

import com.android.volley.Response;
import com.teltalor.model.Clap;
import com.teltalor.model.Feed;

import java.util.ArrayList;

class DrinkCountCallback implements Response.Listener<ArrayList<Clap>> {
	final BroadcastAdapter outer;
	final Feed target;
	final ActivityItemHolder holder;

	DrinkCountCallback(final BroadcastAdapter outer, final Feed target, final ActivityItemHolder holder) {
		this.outer = outer;
		this.target = target;
		this.holder = holder;
	}

	@Override
	public void onResponse(ArrayList<Clap> response) {
		// The line is hidden only when both counts are zero; for example, 0 claps and 3 comments
		// still shows the line, with 0 and 3 in the text.
		if (response.size() == 0 && target.getCommentNum() == 0) {
			holder.clapAndCommentText.setVisibility(TextView.GONE);
		} else {
			holder.clapAndCommentText.setVisibility(TextView.VISIBLE);
			holder.clapAndCommentText.setText(response.size() + "人喝彩，" + target.getCommentNum() + "条评论");
		}
	}
} // DrinkCountCallback
