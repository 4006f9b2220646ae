/*
 * Caches the widgets of one clap_list_item row so ClapListAdapter2 looks them up only when the row
 * is inflated.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClapViewHolder {
	ImageView avatar;
	ImageView dipIcon;
	TextView userName;
	TextView mobile;
	LinearLayout clapLayout;

	final ClapListAdapter2 adapter;

	public ClapViewHolder(ClapListAdapter2 adapter) {
		this.adapter = adapter;
	}

}
