package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one stadium row. leftIcon and divider are reachable only inside this
 * package.
 */
public class StadiumViewHolder {
	public RelativeLayout container;
	public ImageView image;
	public TextView commentNameText;
	public TextView nameText;
	public TextView contentText;
	public TextView timeText;
	public TextView commentText;

	ImageView leftIcon;
	ImageView divider;
}
