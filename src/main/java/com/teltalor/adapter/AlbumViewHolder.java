/*
 * Caches a grid cell's image view so recycled cells skip the lookup.
 */
package com.teltalor.adapter;

import android.widget.ImageView;

class AlbumViewHolder {
	
	ImageView imageView;
	
	AlbumViewHolder() {
	}
	
}
