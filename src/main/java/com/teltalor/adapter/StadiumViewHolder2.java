/*
 * Holds one stadium row's child views so StadiumAdapter2 can rebind recycled rows without
 * repeating lookups.
 */
package com.teltalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class StadiumViewHolder2 {
	TextView venueName;
	TextView address;
	TextView distance;
	LinearLayout touch;
	TextView type1, type2, type3;
	LinearLayout typeList;
	TextView bookableText;
}
