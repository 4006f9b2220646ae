/*
 * Fills a grid with twelve sports in a fixed order, one cell per id in sportIds. getView inflates
 * gridview_item once for each cell that can't be reused and keeps its views in a SportViewHolder.
 * It then fetches the Sport for the position from DataManager to set the name, an icon found from
 * the sport's code, and a SportClickListener carrying that Sport.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.Sport;

import java.util.Locale;

public class SportAdapter extends BaseAdapter {
    Context context;
	/**
	 * The order of the array is the grid order: position 0 shows sport 9 and position 2 shows
	 * sport 1.
	 */
	private int sportIds[] = { 9, 7, 1, 2, 10, 6, 4, 8, 5, 3, 11, 12 };
	private LayoutInflater inflater;

	public SportAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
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
		SportViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gridview_item, null);
			holder = new SportViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.sportName);
			holder.iconView = (ImageView) convertView.findViewById(R.id.sportIcon);
			holder.turnView = (RelativeLayout) convertView.findViewById(R.id.turn);
			convertView.setTag(holder);
		} else {
			holder = (SportViewHolder) convertView.getTag();
		}
		// 获取运动项目
		DataManager dataManager = DataManager.getInstance();
		// DataManager must return a Sport for every listed id, because getName is called on the
		// result with no null check.
		Sport sport = dataManager.getSport(sportIds[position]);
		holder.nameView.setText(sport.getName());
        String code = sport.getCode();
        // Resource id 0 removes any background from the turn area.
        holder.turnView.setBackgroundResource(0);
        if (code != null) {
        	// Looks up sport_<code>_click2 among the drawables with a fixed locale; when no
        	// drawable matches, getIdentifier gives 0 and the icon's background is cleared.
        	int resId = context.getResources().getIdentifier(
        			String.format(Locale.US, "sport_%s_click2", code),
        			"drawable", context.getPackageName());
        	holder.iconView.setBackgroundResource(resId);
        	holder.iconView.setVisibility(View.VISIBLE);
        } else {
        	holder.iconView.setVisibility(View.GONE);
        }
		holder.turnView.setOnClickListener(new SportClickListener(this, sport));
		return convertView;
	}
}
