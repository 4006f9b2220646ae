package com.teltalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.view.CircleImageView;

public class MemberViewHolder {

	final MemberManagerAdapter parent;

	public MemberViewHolder(MemberManagerAdapter memberManagerAdapter) {
		this.parent = memberManagerAdapter;
	}

	CircleImageView avatarView;
	TextView nameView;
	View checkView;
	TextView subtitleView;
	TextView roleView;
	ImageView iconView;
	LinearLayout menuView;
}
