/*
 * Shows sports 13 through 28 as checkable rows and keeps the ticked ids in selectedIds, which
 * starts as a copy of the ids given to the constructor. getView labels each row from DataManager
 * and shows a row checked when its id is selected. onClick toggles the tapped row and adds or
 * removes its id. Callers read the result through getSelectedIds.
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

public class MultiSportAdapter extends BaseAdapter implements View.OnClickListener{
	private Context context;
	private LayoutInflater inflater;

	/**
	 * Holds Integer values. Sport ids therefore go through Long.valueOf(...).intValue() before any
	 * contains or remove, because an Integer never equals a Long.
	 */
	private ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	/**
	 * The array holds 16 ids; getCount returns its length and getView indexes it by position.
	 */
	private int sportIds[] = { 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 };
	
	public MultiSportAdapter(Context context, ArrayList<Integer> ids) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		selectedIds.addAll(ids);
	}
	
	/**
	 * Returns the live list, not a copy, so later taps keep changing what the caller holds.
	 */
	public ArrayList<Integer> getSelectedIds() {
		return selectedIds;
	}

	@Override
	public int getCount() {
		return sportIds.length;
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
		MultiSportViewHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_sport_type, null);
			holder = new MultiSportViewHolder(this);
			holder.checkedView = (CheckedTextView)convertView.findViewById(R.id.sport_type);
			holder.checkedView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (MultiSportViewHolder) convertView.getTag();
		}
		DataManager dao = DataManager.getInstance();
		Sport sport = dao.getSport(sportIds[position]);
		
		holder.checkedView.setText(sport.getName());
		// The Sport is stored on the CheckedTextView itself, which is the view onClick receives,
		// so the click can recover the row's sport.
		holder.checkedView.setTag(sport);
		
		String icon = sport.getCode();
		if (icon != null) {
			// Sport code "c" looks up drawable "sport_c_selector", which is drawn above the label
			// text.
			int resId = context.getResources().getIdentifier(
					String.format(Locale.US, "sport_%s_selector", icon),
					"drawable", context.getPackageName());
			holder.checkedView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		}

		if (selectedIds.contains(Long.valueOf(sport.getId()).intValue())) {
			Integer sportId = Long.valueOf(sport.getId()).intValue();
			holder.checkedView.setChecked(true);
			if (!selectedIds.contains(sportId)) {	//初始化的时候需要再次判断是否已加入到列表里
				selectedIds.add(sportId);
			}
		}

		return convertView;
	}

	@Override
	public void onClick(View v) {
		Sport sport = (Sport) v.getTag();;
		Integer id =Long.valueOf(sport.getId()).intValue();
		CheckedTextView checkedView = (CheckedTextView)v;
		checkedView.toggle();
		if (checkedView.isChecked()) {
			if (!selectedIds.contains(id)) {
				selectedIds.add(id);
			}
		} else {
			// id is an Integer, so remove resolves to remove(Object) and deletes by value, not by
			// index. The loop removes every duplicate copy.
			while (selectedIds.contains(id)) {
				selectedIds.remove(id);
			}
		}
	}
}
