/*
 * Binds a list of Sport items to homepage rows, showing each sport's name, stadium count, bookable
 * count and an icon chosen by the type code DataManager returns for the sport's id. Rows are
 * inflated once and then reused through a SportViewHolder2 kept in the view's tag. Each bind
 * attaches a new HomepageSportClickListener for that row's sport to the row's clickable layout.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Sport;

import java.util.ArrayList;
import java.util.Locale;

public class HomepageSportAdapter extends BaseAdapter {

	private ArrayList<Sport> sports;
	private LayoutInflater inflater;
	Context context;

	public HomepageSportAdapter(Context context, ArrayList<Sport> sports) {
		super();
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.sports = sports;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows.
		return sports != null ? sports.size() : 0;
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
		final SportViewHolder2 holder;
		// A row is inflated only when none is offered for reuse, and the holder saves the child
		// lookups for later binds.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.stadium_new_homepage_item, null);
			holder = new SportViewHolder2();
			holder.onlineCount = (TextView) convertView
					.findViewById(R.id.num_online);
			holder.icon = (ImageView) convertView.findViewById(R.id.sportIcon);
			holder.bookableCount = (TextView) convertView
					.findViewById(R.id.num_bookable);
			holder.sportName = (TextView) convertView.findViewById(R.id.sportName);
			holder.turn = (LinearLayout) convertView.findViewById(R.id.turn);
			convertView.setTag(holder);
		} else {
			holder = (SportViewHolder2) convertView.getTag();
		}
		Sport sport = sports.get(position);
		String s = DataManager.getInstance().getStadiumTypeCode(sport.getId());
		if (s != null) {
			// icon drawable is looked up by the sport's code
			String sportIconResourceUri = String.format(Locale.US,
					"sport_%s_click2", s);

			// getIdentifier returns 0 when no drawable has the name; for a code "x" it looks up
			// sport_x_click2.
			int resourceId = context
					.getResources()
					.getIdentifier(sportIconResourceUri, "drawable",
							context.getPackageName());

			holder.icon.setBackgroundResource(resourceId);

		}
		// Joining with "" turns the count into text, so setText shows the number instead of
		// reading it as a resource id.
		holder.onlineCount.setText("" + sport.getStadiumNum());
		holder.sportName.setText(sport.getName());
		holder.bookableCount.setText("" + sport.getBookableNum());
		holder.turn.setTag(sport);
		holder.turn.setOnClickListener(new HomepageSportClickListener(this, sport));
		return convertView;
	}
}
