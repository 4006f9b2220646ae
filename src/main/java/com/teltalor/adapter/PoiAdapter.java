/*
 * Lists map search results as rows showing the place title and a combined address, reusing row
 * views through a tag-stored holder. Each bind gives the row a click listener carrying its place,
 * which returns that place to the search screen.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.teltalor.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater; 
	private List<PoiItem> pois;

	public PoiAdapter(Context c, List<PoiItem> data){
		this.pois = data;
		this.context = c;
		inflater = LayoutInflater.from(c);
	}
	
	@Override
	public int getCount() {
		return pois.size();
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
		PoiViewHolder viewHolder;
		// Only a newly inflated row does the view lookups; a recycled row takes its holder from
		// the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.search_address_item, null);
			viewHolder = new PoiViewHolder(this);
			viewHolder.name = (TextView) convertView.findViewById(R.id.txt_name);
			viewHolder.address = (TextView) convertView.findViewById(R.id.txt_address);
			viewHolder.container = (LinearLayout)convertView.findViewById(R.id.turn);
			
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PoiViewHolder) convertView.getTag();
		}
		
		PoiItem poi = pois.get(position);
		viewHolder.name.setText(poi.getTitle());
		// City, district and snippet are joined with no separator, the same string the click
		// listener returns as the address.
		viewHolder.address.setText(poi.getCityName() + poi.getAdName() + poi.getSnippet());
		// A fresh listener per bind makes a recycled row return the place it now shows.
		viewHolder.container.setOnClickListener(new PoiClickListener(this, poi));
		
		return convertView;
	}
}
