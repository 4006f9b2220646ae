/*
 * Shows a fixed set of sports as grid cells with an icon and a name, chosen by a type number
 * passed to the constructor. Each cell looks up its Sport in DataManager by id and resolves a
 * drawable named after the sport's code. Each cell also gets a SportItemClickListener that opens
 * SearchSportActivity for the sport id at that position. Rows are reused through a
 * SportGridViewHolder kept as the view tag.
 */
package com.teltalor.adapter2;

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

import java.util.ArrayList;
import java.util.Locale;

public class SportGridAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater;
	private DataManager dataManager;
	/**
	 * SportItemClickListener reads this list by position, so its order must match the cell order.
	 */
	ArrayList<Integer> sportIds = new ArrayList<Integer>();

	public SportGridAdapter(Context context, int type) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		dataManager = DataManager.getInstance();
		// Types 1 to 3 load nine ids each and type 4 loads two; any other type leaves the list
		// empty, so the grid shows no cells.
		switch (type) {
		case 1:
			int ids1[] = { 9, 7, 1, 2, 10, 6, 4, 8, 5 };
			for (int i = 0; i < ids1.length; i++) {
				sportIds.add(ids1[i]);
			}
			break;
		case 2:
			int ids2[] = { 3, 11, 12, 13, 14, 15, 16, 17, 18 };
			for (int i = 0; i < ids2.length; i++) {
				sportIds.add(ids2[i]);
			}
			break;
		case 3:
			int ids3[] = { 19, 20, 21, 22, 23, 24, 25, 26, 27 };
			for (int i = 0; i < ids3.length; i++) {
				sportIds.add(ids3[i]);
			}
			break;
		case 4:
			int ids4[] = { 28, 0 };
			for (int i = 0; i < ids4.length; i++) {
				sportIds.add(ids4[i]);
			}
			break;
		}
	}

	@Override
	public int getCount() {
		return sportIds.size();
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
		View view = convertView;
		SportGridViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.gridview_item, null);
			holder = new SportGridViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.sportName);
			holder.iconView = (ImageView) view.findViewById(R.id.sportIcon);
			holder.turnLayout = (RelativeLayout) view.findViewById(R.id.turn);
			view.setTag(holder);
		} else {
			holder = (SportGridViewHolder) view.getTag();
		}

		Sport sport = dataManager.getSport(sportIds.get(position));
		String code = sport.getCode();
		// A code such as abc resolves to sport_abc_click2; a null code keeps a recycled cell's
		// previous icon.
		if (code != null) {
			int iconId = context.getResources().getIdentifier(
					String.format(Locale.US, "sport_%s_click2", code),
					"drawable", context.getPackageName());
			holder.iconView.setBackgroundResource(iconId);
		}
		holder.nameView.setText(sport.getName());

		// Both resets run on every bind, so the cell ends up enabled with no background whatever
		// state a recycled view held.
		holder.turnLayout.setEnabled(true);

		
		holder.turnLayout.setBackgroundResource(0);
		holder.turnLayout.setOnClickListener(new SportItemClickListener(this, position));
		return view;
	}

}
