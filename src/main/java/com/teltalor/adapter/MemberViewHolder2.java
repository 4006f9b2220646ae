/*
 * Caches the container, avatar, divider, name, role label and badge of one MemberSearchAdapter row
 * for reuse through the row's tag.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MemberViewHolder2 {
	final MemberSearchAdapter adapter;
	LinearLayout item;
	ImageView avatar;
	View divider;
	TextView name;
	TextView role;
	ImageView badge;
	
	public MemberViewHolder2(MemberSearchAdapter adapter) {
		this.adapter = adapter;

	}
}
