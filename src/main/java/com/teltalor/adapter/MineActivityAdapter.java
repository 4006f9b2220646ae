/*
 * Binds Activity2 entries to mine_activity rows that show address, name, time and a sport icon,
 * reusing rows through a MineActivityViewHolder kept as the view tag. Each bind attaches an
 * ActivityClickListener5 to the row's turn layout, which opens the activity's detail screen
 * through this adapter's context. The sport icon name is built from the sport's code in
 * DataManager and resolved to a drawable at run time.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Activity2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Locale;

public class MineActivityAdapter extends BaseAdapter {
	Context context;
	private ArrayList<Activity2> activities;
	private final DataManager dataManager;
	private final ImageLoader imageLoader;
	private LayoutInflater inflater;

	public MineActivityAdapter(Context context, ArrayList<Activity2> activities) {
		this.context = context;
		this.activities = activities;
		dataManager = DataManager.getInstance();
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activities.size();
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
		MineActivityViewHolder holder;

		if (view == null) {
			holder = new MineActivityViewHolder(this);
			view = inflater.inflate(R.layout.mine_activity, null);
			holder.address = (TextView) view.findViewById(R.id.address);
			holder.time = (TextView) view.findViewById(R.id.time);
			holder.firstLine = (TextView) view.findViewById(R.id.line1);
			holder.name = (TextView) view.findViewById(R.id.name);
			holder.sportIcon = (ImageView) view.findViewById(R.id.sport);
			holder.turnLayout = (LinearLayout) view.findViewById(R.id.turn);
			
			view.setTag(holder);
		} else {
			holder = (MineActivityViewHolder) view.getTag();
		}

		final Activity2 activity = activities.get(position);
		// An empty or null address name falls back to the raw address.
		if (TextUtils.isEmpty(activity.getAddressName()))
			holder.address.setText(activity.getAddress());
		else
			holder.address.setText(activity.getAddressName());
		holder.name.setText(activity.getName());
		// The first line is hidden on every bind, including recycled rows.
		holder.firstLine.setVisibility(View.GONE);
			
		// Sport id 0 uses the fixed others icon and skips the DataManager lookup.
		if (activity.getSportId() == 0)
			holder.sportIcon.setBackgroundResource(R.drawable.show_icon_others);
		else {
			String code = dataManager.getSport(activity.getSportId()).getCode();
			// A code such as abc becomes show_icon_abc. getIdentifier returns 0 when no drawable
			// has that name, and setBackgroundResource(0) then clears the icon. A null code leaves
			// whatever icon a recycled row already had.
			if (code != null) {
				int iconId = context.getResources().getIdentifier(
						String.format(Locale.US, "show_icon_%s", code),
						"drawable", context.getPackageName());
				holder.sportIcon.setBackgroundResource(iconId);
			}
		}
		holder.time.setText(activity.getTimeTxt());
		holder.turnLayout.setOnClickListener(new ActivityClickListener5(this, activity));
		return view;
	}
}
