/*
 * Binds Stadium items to list rows that show a name, an address with a region prefix when there is
 * a region, a distance from stored coordinates, a bookable marker and up to three sport-type
 * labels. Rows are inflated once and reused through a StadiumViewHolder2 held in the view's tag,
 * so each bind sets every field's text and visibility again. Tapping a row's touch area passes the
 * stadium, stored as that area's tag, to StadiumItemClickListener, which opens its details screen.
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
import com.teltalor.model.Stadium;
import com.teltalor.util.StringUtils;

import java.util.ArrayList;

public class StadiumAdapter2 extends BaseAdapter {

	Context context;

	private ArrayList<Stadium> stadiums;
	private LayoutInflater inflater;

	/**
	 * @param context
	 *            context.
	 * @param stadiums
	 *            stadiums.
	 */
	public StadiumAdapter2(Context context, ArrayList<Stadium> stadiums) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.stadiums = stadiums;

	}

	@Override
	public int getCount() {
		return stadiums.size();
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
		final StadiumViewHolder2 holder;
		// A new row is inflated only when none is offered for reuse; otherwise the cached holder
		// is read back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.stadium_item, null);
			holder = new StadiumViewHolder2();
			holder.venueName = (TextView) convertView
					.findViewById(R.id.venueName);
			holder.address = (TextView) convertView.findViewById(R.id.address);
			holder.distance = (TextView) convertView.findViewById(R.id.distance);
			holder.touch = (LinearLayout) convertView.findViewById(R.id.touch);
			holder.type1 = (TextView) convertView
					.findViewById(R.id.type1);
			holder.type2 = (TextView) convertView.findViewById(R.id.type2);
			holder.type3 = (TextView) convertView.findViewById(R.id.type3);
			holder.typeList = (LinearLayout) convertView
					.findViewById(R.id.type_list);
			holder.bookableText = (TextView) convertView
					.findViewById(R.id.bookable_text);
			convertView.setTag(holder);
		} else {
			holder = (StadiumViewHolder2) convertView.getTag();
		}
		Stadium s = stadiums.get(position);
		holder.venueName.setText(s.getName());
		if (s.getRegion() == null) {
			holder.address.setText(s.getAddress());
		} else {
			// With region name R and address A, the text becomes "R·A".
			holder.address.setText(s.getRegion().getName() + "·" + s.getAddress());
		}
		// A latitude or longitude of exactly 0 counts as no location, so the distance is blanked
		// instead of keeping a reused row's value.
		if (s.getLat() == 0 || s.getLng() == 0) {
			holder.distance.setText("");
		} else {
			holder.distance.setText("距离： "
					+ StringUtils.getDistanceKm(s.getLat(), s.getLng()));
		}
		// Any nonzero bookable value shows the label.
		if (s.getBookable() == 0) {
			holder.bookableText.setVisibility(View.GONE);
		} else {
			holder.bookableText.setVisibility(View.VISIBLE);
		}

		// The stadium is kept on the touch view so the listener can read it back on click.
		holder.touch.setTag(s);
		holder.touch.setOnClickListener(new StadiumItemClickListener(this));
		if (s.getTypes() == null || s.getTypes().size() == 0) {
			holder.typeList.setVisibility(View.GONE);
		} else {
			holder.typeList.setVisibility(View.VISIBLE);
			// The list size picks how many of the three labels get filled, in list order.
			switch (s.getTypes().size()) {
			case 1:
				holder.type1.setText(s.getTypes().get(0).getName());
				holder.type1.setVisibility(View.VISIBLE);
				// recycled views may still show labels of a previous item
				holder.type2.setVisibility(View.GONE);
				holder.type3.setVisibility(View.GONE);
				break;
			case 2:
				holder.type1.setText(s.getTypes().get(0).getName());
				holder.type2.setText(s.getTypes().get(1).getName());
				holder.type2.setVisibility(View.VISIBLE);
				holder.type1.setVisibility(View.VISIBLE);
				holder.type3.setVisibility(View.GONE);
				break;
			case 3:
				holder.type1.setText(s.getTypes().get(0).getName());
				holder.type2.setText(s.getTypes().get(1).getName());
				holder.type3.setText(s.getTypes().get(2).getName());
				holder.type1.setVisibility(View.VISIBLE);
				holder.type2.setVisibility(View.VISIBLE);
				holder.type3.setVisibility(View.VISIBLE);
				break;
			}
		}

		return convertView;
	}
}
