/*
 * Holds an upload cell's ImageView and the path last bound to it.
 */
package com.teltalor.adapter;

import android.widget.ImageView;

class UploadViewHolder {
	final UploadImageAdapter adapter;
	ImageView image;
	String path;
	UploadViewHolder(UploadImageAdapter adapter){this.adapter=adapter;}
	
	
}
