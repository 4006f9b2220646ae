/*
 * Shows a fixed set of sport types as checkable tiles and tracks which sport ids are selected. The
 * starting selection is copied from the caller's list, and each tile click toggles the tile and
 * updates the list to match. getSelectedIds returns that same live list. Each tile's name and icon
 * come from DataManager's Sport for its id.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Sport;

import java.util.ArrayList;
import java.util.Locale;

public class SportTypeAdapter3 extends BaseAdapter implements View.OnClickListener{
	
	/**
	 * Ids are kept as Integer, so each long sport id is converted to int before it is compared or
	 * stored.
	 */
	private ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	
	// sport type ids in display order
	private int[] sportTypeIds = { 9, 7, 1, 2, 10, 6, 4, 8, 5, 3 , 11, 12};

	private Context context;
	private LayoutInflater inflater;

	public SportTypeAdapter3(Context context, ArrayList<Integer> sportIds) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		selectedIds.addAll(sportIds);
	}

	public ArrayList<Integer> getSelectedIds() {
		return selectedIds;
	}

	@Override
	public int getCount() {
		// Twelve tiles, one per entry of sportTypeIds.
		return sportTypeIds.length;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		SportTypeHolder holder = null;

		if (convertView == null) {
			
			convertView = inflater.inflate(R.layout.activity_sport_type, null);
			holder = new SportTypeHolder(this);
			holder.sportView = (CheckedTextView) convertView
					.findViewById(R.id.sport_type);
			// One adapter-wide click handler serves every tile, and it finds the sport through the
			// tile tag that each bind sets.
			holder.sportView.setOnClickListener(this);
			convertView.setTag(holder);
		}else {
			holder = (SportTypeHolder) convertView.getTag();
		}
		
		Sport sport = DataManager.getInstance().getSport(sportTypeIds[position]);
		holder.sportView.setText(sport.getName());
		holder.sportView.setTag(sport);
		
		String code = sport.getCode();
		if (code != null) {
			// For example, a code of xyz gives the drawable name sport_xyz_selector, looked up by
			// name at run time; Locale.US keeps the formatting independent of the device locale.
			// If no such drawable exists, getIdentifier returns 0, which sets no top drawable.
			String identifier = String.format(Locale.US, "sport_%s_selector", code);
			int drawableId=context.getResources().getIdentifier(identifier, "drawable", context.getPackageName());
			holder.sportView.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
		}
		
		
		// The checked state is recomputed on every bind, so a recycled tile doesn't keep another
		// sport's state.
		holder.sportView.setChecked(selectedIds.contains(Long.valueOf(sport.getId()).intValue()));
		
		return convertView;
	}
	
	@Override
	public void onClick(View v) {
		Sport sport = (Sport) v.getTag();
		
		Integer id = Long.valueOf(sport.getId()).intValue();
		CheckedTextView checkedTextView = (CheckedTextView) v;
		// toggle flips the tile first, and then the list is brought in line with the new state.
		checkedTextView.toggle();
		if (checkedTextView.isChecked()) {
			// The contains check keeps an id from being added twice.
			if(!selectedIds.contains(id)){
				selectedIds.add(id);
			}
		} else {
			while(selectedIds.contains(id)){
				// Because id is an Integer object, this calls remove(Object) and drops a matching
				// value, not the element at that index. The loop also clears duplicates copied in
				// by the constructor.
				selectedIds.remove(id);
			}
		}
			
	}
}
