/*
 * Caches the CheckedTextView of one SportCategoryAdapter row so recycled rows skip the view
 * lookup.
 */
package com.teltalor.adapter;

import android.widget.CheckedTextView;

//运动分类得的Holder
class SportCategoryViewHolder{
	final SportCategoryAdapter adapter;
	SportCategoryViewHolder(SportCategoryAdapter adapter){
		this.adapter=adapter;
	}
	CheckedTextView checkedView;
}
