/*
 * Caches an article row's cover, title and clickable layout for view reuse.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ArticleViewHolder {
	
	ImageView coverImageView;
	TextView titleView;
	RelativeLayout articleLayout;
	
	ArticleViewHolder() {
	}
	
}
