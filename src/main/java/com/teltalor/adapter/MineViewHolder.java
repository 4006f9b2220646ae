/*
 * Caches the row widgets of MineAdapter's three row layouts. getView fills only the fields of the
 * layout it inflated and leaves those of the other two tabs null, so a holder must only be read
 * with its own view type.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MineViewHolder{
	final MineAdapter adapter;
	MineViewHolder(MineAdapter adapter){
		this.adapter=adapter;
	}
	TextView addressView;
	TextView timeView;
	TextView nameView;
	ImageView sportIcon;
	LinearLayout turnLayout;
	LinearLayout noActivitiesLayout;
	TextView lineView;
	LinearLayout noTradeLayout;
	LinearLayout tradeItemLayout;
	ImageView coverImage;
	TextView activityNameView;
	TextView tradeTimeView;
	TextView couponNumView;
	TextView userNameView;
	ImageView headImage;
	LinearLayout friendItemLayout;
	LinearLayout noFriendLayout;

}
