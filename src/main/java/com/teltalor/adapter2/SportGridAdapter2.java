/*
 * Shows twelve default sports as grid cells and lets the user pick one, reporting the pick through
 * two placeholder ImageViews and a SportSelectListener. Cells are bound the same way as in
 * SportGridAdapter. Each click goes to a SportTypeClickListener, which records selectedSportId,
 * copies the sport's show icon into both placeholders and posts a delayed onSportSelected
 * callback. The placeholders, DataManager and listener are package fields so that the click
 * listener and the runnables can reach them.
 */
package com.teltalor.adapter2;

import android.content.Context;
import android.os.Handler;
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

public class SportGridAdapter2 extends BaseAdapter {
	Context context;
	ImageView firstIcon, secondIcon;
	DataManager dataManager;
	/**
	 * Holds 0 until a cell is clicked, the same value the others sport sets; getSelectedSportId
	 * returns the last clicked id.
	 */
	int selectedSportId;
	SportSelectListener listener;
	private ArrayList<Integer> sportIds = new ArrayList<Integer>();
	private LayoutInflater inflater;
	int[] defaultSportIds = { 9, 7, 1, 2, 10, 6, 4, 8, 5, 3, 11, 12 };

	public int getSelectedSportId() {
		return selectedSportId;
	}

	public SportGridAdapter2(Context context, int type,
			ImageView placeholder1, ImageView placeholder2, SportSelectListener listener) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		dataManager = DataManager.getInstance();

		for (int i = 0; i < defaultSportIds.length; i++) {
			sportIds.add(defaultSportIds[i]);
		}
		this.firstIcon = placeholder1;
		this.secondIcon = placeholder2;
		this.listener = listener;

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
		SportGrid2ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.gridview_item, null);
			holder = new SportGrid2ViewHolder(this);
			holder.nameView = (TextView) view.findViewById(R.id.sportName);
			holder.iconView = (ImageView) view.findViewById(R.id.sportIcon);
			holder.turnLayout = (RelativeLayout) view.findViewById(R.id.turn);
			view.setTag(holder);
		} else {
			holder = (SportGrid2ViewHolder) view.getTag();
		}

		Sport sport = dataManager.getSport(sportIds.get(position));

		String code = sport.getCode();
		// Drawable names follow sport_<code>_click2; a null code leaves the recycled cell's icon
		// in place.
		if (code != null) {
			int iconId = context.getResources().getIdentifier(
					String.format(Locale.US, "sport_%s_click2", code),
					"drawable", context.getPackageName());
			holder.iconView.setBackgroundResource(iconId);
		}
		holder.nameView.setText(sport.getName());

		holder.turnLayout.setEnabled(true);

		holder.turnLayout.setBackgroundResource(0);

		// A new Handler is created on each bind, on the binding thread, and the click listener
		// uses it to post the delayed callback.
		final Handler handler=new Handler();
		holder.turnLayout.setOnClickListener(new SportTypeClickListener(this, sport, handler));

		return view;
	}
}
