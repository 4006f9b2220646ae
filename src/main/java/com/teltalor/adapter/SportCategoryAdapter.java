/*
 * Lists sports for picking a single category as checkable rows, showing checked the row whose id
 * equals selectedId. Ids 13 to 28 come from DataManager, while 29 becomes a Sport built locally
 * from fixed values. Every bind attaches a SportCategoryClickListener, which returns the tapped
 * sport to SendNewsSelectSportActivity and closes it.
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

import java.util.Locale;

//选择运动
public class SportCategoryAdapter extends BaseAdapter implements View.OnClickListener{
	
	private DataManager dao;
	private LayoutInflater inflater;
	/**上下文对象*/
	Context context;
	private int selectedId;
	
	private int clickedId;
	
	/**
	 * The array holds 17 entries, and getView indexes it directly by position.
	 */
	private int sportIds[] = {13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29};
	  
	public SportCategoryAdapter(Context context, int selectedId) {
		this.context = context;
		this.selectedId = selectedId;
		inflater = LayoutInflater.from(context);
		dao = DataManager.getInstance();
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
		SportCategoryViewHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_sport_type, null);
			holder = new SportCategoryViewHolder(this);
			holder.checkedView = (CheckedTextView)convertView.findViewById(R.id.sport_type);
			holder.checkedView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (SportCategoryViewHolder)convertView.getTag();
		}
		
		Sport sport;
		// Id 29 gets no DataManager lookup; a Sport is built here from fixed values.
		if (sportIds[position]==29) {
			sport=new Sport(0L, "", "other");
		}else {
			sport = dao.getSport(sportIds[position]);
		}
		
	
		holder.checkedView.setText(sport.getName());
		holder.checkedView.setTag(sport);
		
		// Compares the sport id numerically with the int selectedId.
		if (sport.getId() == selectedId) {
			holder.checkedView.setChecked(true);
		}
		String icon = sport.getCode();
		if (icon != null) {
			int resId = context.getResources().getIdentifier(
					String.format(Locale.US, "sport_%s_selector", icon),
					"drawable", context.getPackageName());
			holder.checkedView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		}
		// Set on every bind, so the listener always carries the sport this recycled row now shows.
		holder.checkedView.setOnClickListener(new SportCategoryClickListener(this, sport));
		return convertView;
	}

	@Override
	public void onClick(View v) {
		Sport sport = (Sport)v.getTag();
		Integer id=Long.valueOf(sport.getId()).intValue();
		CheckedTextView checkedView = (CheckedTextView)v;
		// Toggles the tapped row and records its id in clickedId, or 0 when the row ends
		// unchecked.
		checkedView.toggle();
		
		if (checkedView.isChecked()) {
			clickedId=id;
		} else {
			clickedId= 0;
		}
	}
}
