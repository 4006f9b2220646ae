/*
 * Lists stadiums as rows with name, a bookable label, address, distance and up to three type
 * labels. View lookups happen once per inflated row and are cached in a StadiumItemViewHolder on
 * the row's tag. Each bind attaches a new StadiumClickListener to the touch area, and that
 * listener reads pageType and context from this adapter to open the details screen.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Stadium;
import com.teltalor.util.StringUtils;

import java.util.ArrayList;

public class StadiumAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private ArrayList<Stadium> stadiums;
	private DataManager sportDao = DataManager.getInstance();
	/**
	 * Package-private so StadiumClickListener can pick the "which" extra; 6 is the only value it
	 * tests for.
	 */
	int pageType;

	public StadiumAdapter(Context context, ArrayList<Stadium> stadiums,
			int pageType) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.stadiums = stadiums;
		this.pageType = pageType;
	}

	public int getCount() {
		return stadiums.size();
	}

	public Object getItem(int i) {
		return null;
	}

	public long getItemId(int i) {
		return 0;
	}

	/**
	 * A null view means a fresh row whose views are looked up and cached. Otherwise the holder
	 * from the tag is reused, and each field below is written again for the new stadium.
	 */
	public View getView(final int i, View view, ViewGroup viewgroup) {
		StadiumItemViewHolder holder;

		View row = view;

		if (row == null) {
			row = inflater.inflate(R.layout.stadium_my_stadium_item, null);
			holder = new StadiumItemViewHolder(this);

			holder.venueName = (TextView) row.findViewById(R.id.venueName);
			holder.address = (TextView) row.findViewById(R.id.address);
			holder.distance = (TextView) row.findViewById(R.id.distance);
			holder.touchArea = (LinearLayout) row.findViewById(R.id.touch);
			holder.type1 = (TextView) row.findViewById(R.id.type1);
			holder.type2 = (TextView) row.findViewById(R.id.type2);
			holder.type3 = (TextView) row.findViewById(R.id.type3);
			holder.typeList = (LinearLayout) row.findViewById(R.id.type_list);
			holder.bookableText = (TextView) row.findViewById(R.id.bookable_text);
			
			row.setTag(holder);
		} else
			holder =  (StadiumItemViewHolder) row.getTag();

		Stadium stadium = stadiums.get(i);

		holder.venueName.setText(stadium.getName());
		
		// Only a bookable value of exactly 0 hides the label; any other value shows it.
		if(stadium.getBookable() == 0){
			holder.bookableText.setVisibility(View.GONE);
		} else {
			holder.bookableText.setVisibility(View.VISIBLE);
		}
		
		// The region must be non-null here. Its name and the address are joined with no separator.
		holder.address.setText(stadium.getRegion().getName()
				+ stadium.getAddress());

		// A latitude or longitude of exactly 0 counts as no position, so the distance is left
		// blank instead of measured.
		if (stadium.getLat() == 0 || stadium.getLng() == 0) {
			holder.distance.setText("");
		} else {
			 holder.distance.setText(StringUtils.getDistanceKm(stadium.getLat(),
					 stadium.getLng()));
		}

		LinearLayout touchArea = holder.touchArea;
		touchArea.setTag(stadium);
		// A new listener per bind holds this stadium, so a reused row opens the stadium it now
		// shows.
		touchArea.setOnClickListener(new StadiumClickListener(this, stadium));

		// A null or empty type list hides the whole label row.
		if ((stadium.getTypes() == null) || (stadium.getTypes().size() == 0)) {
			holder.typeList.setVisibility(View.GONE);
		} else {
			holder.typeList.setVisibility(View.VISIBLE);

			// Size 1 fills type1, 2 fills type1 and type2, and 3 fills all three. Larger lists
			// fall to default and set no text, even though typeList stays visible.
			switch (stadium.getTypes().size()) {
			case 1:
				holder.type1.setText(stadium.getTypes().get(0).getName());

				holder.type1.setVisibility(View.VISIBLE);
				break;

			case 2:
				holder.type1.setText(stadium.getTypes().get(0).getName());
				holder.type2.setText(stadium.getTypes().get(1).getName());

				holder.type2.setVisibility(View.VISIBLE);
				holder.type1.setVisibility(View.VISIBLE);
				break;

			case 3:
				holder.type1.setText(stadium.getTypes().get(0).getName());
				holder.type2.setText(stadium.getTypes().get(1).getName());
				holder.type3.setText(stadium.getTypes().get(2).getName());

				holder.type1.setVisibility(View.VISIBLE);
				holder.type2.setVisibility(View.VISIBLE);
				holder.type3.setVisibility(View.VISIBLE);

				break;
			default:
				break;
			}
		}

		return row;
	}

}
