/*
 * Holds one tag's CheckedTextView so SportTagAdapter finds it only when inflating.
 */
package com.teltalor.adapter2;

import android.widget.CheckedTextView;

class SportTagViewHolder {

	CheckedTextView sportTypeView;
	final SportTagAdapter adapter ;
	SportTagViewHolder(SportTagAdapter adapter){this.adapter=adapter;}
}
