/*
 * Caches the CheckedTextView of one SportSelectAdapter row so a recycled row reuses it.
 */
package com.teltalor.adapter;

import android.widget.CheckedTextView;

//viewHolder注意是final类型的Adapter和复用
class SportSelectViewHolder{
	final SportSelectAdapter adapter;
	SportSelectViewHolder(SportSelectAdapter adapter){
		this.adapter=adapter;
	}
	CheckedTextView checkedView;
}
