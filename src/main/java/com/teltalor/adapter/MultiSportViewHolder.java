/*
 * Caches the one CheckedTextView of a MultiSportAdapter row for reuse when the row is recycled.
 */
package com.teltalor.adapter;

import android.widget.CheckedTextView;

//注意是final类型的Adapter
class MultiSportViewHolder{
	final MultiSportAdapter adapter;
	MultiSportViewHolder(MultiSportAdapter adapter){
		this.adapter=adapter;
	}
	CheckedTextView checkedView;
}
