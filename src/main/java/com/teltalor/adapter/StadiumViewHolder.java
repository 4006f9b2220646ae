package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views of one stadium row. leftIcon and rightIcon are reachable only inside this
 * package.
 */
public class StadiumViewHolder {
	public RelativeLayout container;
	public ImageView image;
	public TextView typeText;
	public TextView nameText;
	public TextView addressText;
	public TextView distanceText;
	public TextView bookableText;

	ImageView leftIcon;
	ImageView rightIcon;
}
