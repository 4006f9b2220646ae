/*
 * Caches a recommended-activity row's image, end marker, text views and tap layout for reuse.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class RecommendActivityHolder {
	
	ImageView imageView;
	ImageView endImageView;
	TextView timeView;
	TextView typeView;
	TextView eventNameView;
	TextView numView;
	LinearLayout turnLayout;
	
	RecommendActivityHolder() {
	}
	
}
