/*
 * Lists 28 sports in a fixed display order as checkable rows for choosing one, showing checked the
 * row whose id equals selectedId. Each row's name and icon come from DataManager. Each bind
 * attaches a SportSelectClickListener that returns the tapped sport to
 * SendNewsSelectSportActivity. Unlike the sibling sport adapters, getItem returns the Sport for
 * its position.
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

public class SportSelectAdapter extends BaseAdapter implements View.OnClickListener{
    
	private DataManager dao;
	private LayoutInflater inflater;
	/**上下文对象*/
	Context context;
	private int selectedId;
	
	private int clickedId;
	//编程直接实例化一个空的int数组而不是null
	private int sportIds[] = { 9, 7, 1, 2, 10, 6, 4, 8, 5, 3, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 };
	
	public SportSelectAdapter(Context context, int selectedId) {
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
		// Looks the sport up in DataManager on every call; nothing is cached here.
		return dao.getSport(sportIds[position]);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SportSelectViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_sport_type, null);
			holder = new SportSelectViewHolder(this);
			holder.checkedView = (CheckedTextView)convertView.findViewById(R.id.sport_type);
			holder.checkedView.setOnClickListener(this);
			convertView.setTag(holder);
		} else {
			holder = (SportSelectViewHolder)convertView.getTag();
		}

		Sport sport = dao.getSport(sportIds[position]);
		
		holder.checkedView.setText(sport.getName());
		// Kept on the clickable view so onClick can read the row's sport back.
		holder.checkedView.setTag(sport);
		
		if (sport.getId() == selectedId) {
			holder.checkedView.setChecked(true);
		}
		
		String icon = sport.getCode();
		//判断是否有null值
		if (icon != null) {
			// Sport code "c" gives drawable "sport_c_selector", drawn above the label.
			// getIdentifier returns 0 when no drawable has that name, and then no drawable is
			// shown.
			int resId = context.getResources().getIdentifier(
					String.format(Locale.US, "sport_%s_selector", icon),
					"drawable", context.getPackageName());
			holder.checkedView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
		}
		
		// Rebound on each bind so the listener matches the sport this recycled row now shows.
		holder.checkedView.setOnClickListener(new SportSelectClickListener(this, sport));
		return convertView;
	}

	@Override
	public void onClick(View v) {
		Sport sport = (Sport)v.getTag();
		Integer id=Long.valueOf(sport.getId()).intValue();
		CheckedTextView checkedView = (CheckedTextView)v;
		checkedView.toggle();
		
		// clickedId ends up as the last tapped id, or 0 if that tap unchecked the row.
		if (checkedView.isChecked()) {
			clickedId=id;
		} else {
			clickedId= 0;
		}
	}
}
