/*
 * Fills a dialog list with one text row per string in the array, reusing row views through a
 * tag-stored holder. The first row has its divider hidden and every later row shows it.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltalor.R;

public class ListDialogAdapter extends BaseAdapter  {

	private LayoutInflater inflater;
	private Context c;

	private String[] items;
	
	public ListDialogAdapter(Context c, String[] data){
		inflater = LayoutInflater.from(c);
		this.items = data;
		this.c = c;
	}
	
	@Override
	public int getCount() {
		// A null array gives an empty list instead of throwing.
		return items==null?0:items.length;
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
		ListDialogHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.list_dialog_item2, null);
			
			holder = new ListDialogHolder(this);
			holder.label= (TextView)convertView.findViewById(R.id.item);
			holder.divider = (ImageView)convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (ListDialogHolder) convertView.getTag();
		}
		
		holder.label.setText(items[position]);
		// Visibility is set in both branches because a recycled view may come from either kind of
		// position.
		if(position==0){
			holder.divider.setVisibility(View.GONE);
		}else{
			holder.divider.setVisibility(View.VISIBLE);
		}
		return convertView;
	} 
}
