/*
 * Public holder of one MemberManagerAdapter row's views. The view fields are package-private and
 * start null, while parent is fixed by the constructor.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.view.CircleImageView;

public class MemberManagerViewHolder {

	final MemberManagerAdapter parent;

	public MemberManagerViewHolder(MemberManagerAdapter memberManagerAdapter) {
		this.parent = memberManagerAdapter;
	}

	CircleImageView avatar;
	TextView name;
	View divider;
	TextView manager;
	TextView role;
	ImageView badge;
	LinearLayout item;
}
