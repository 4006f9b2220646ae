/*
 * Shows an array of strings, one row of list_dialog_item per element, setting each row's item text
 * from the element at that position. A row is inflated once and its TextView kept in a
 * StringItemViewHolder in the view's tag for reuse.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teltalor.R;

public class StringArrayAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Stores the array the caller passed in; a null array gives a count of 0, so getView is not
	 * asked for any row.
	 */
	private String[] items;

	public StringArrayAdapter(Context context, String[] items) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.length : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StringItemViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_dialog_item, null);
			holder = new StringItemViewHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.item);
			convertView.setTag(holder);
		} else {
			holder = (StringItemViewHolder) convertView.getTag();
		}
		// A reused row has its text replaced here, so it never shows the string of an earlier
		// position.
		holder.textView.setText(items[position]);
		return convertView;
	}

}
