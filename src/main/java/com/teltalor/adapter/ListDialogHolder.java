/*
 * Caches a dialog row's label and divider so a recycled row needs no view lookups.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ListDialogHolder {
	TextView label;
	ImageView divider;
	final ListDialogAdapter adapter;

	public ListDialogHolder(ListDialogAdapter a) {
		adapter = a;
	}
}
