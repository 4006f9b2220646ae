/*
 * Holds only references: every view field starts null and is set by code outside this class. Only
 * adapter is fixed, by the constructor.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.CircleImageView;

/**
 * Cached views for one HomepageAdapter row, stored as the row's tag.
 */
class HomepageViewHolder {

	TextView activityName;
	TextView userName;
	TextView activityType;
	TextView sportText;
	TextView numLabel;
	TextView numText;
	TextView timeText;
	TextView addressText;
	TextView desireText;
	TextView commentText;
	TextView viewCountText;
	CircleImageView avatar;
	ImageView sexImage;
	ImageView statusBadge;
	RelativeLayout turnLayout;
	LinearLayout noActivitiesLayout;

	/**
	 * Final, so a holder always stays tied to the adapter that created it.
	 */
	final HomepageAdapter adapter;

	HomepageViewHolder(HomepageAdapter adapter) {
		this.adapter = adapter;
	}

}
