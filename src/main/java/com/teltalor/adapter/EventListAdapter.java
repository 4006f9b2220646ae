/*
 * Binds a linked list of events to list rows that show a name, a sport badge, a cover image and a
 * colored status label, and gives each row a click listener that carries its event. Rows reuse
 * inflated views through a holder stored as the view's tag. The badge drawable is found by
 * resource name, built from the sport code that the shared data manager returns for the event's
 * sport id. The cover image is handed to the image loader with the event's cover value turned into
 * a small-event image URL.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Activity2;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.Locale;

public class EventListAdapter extends BaseAdapter {
	Context context;

	private LayoutInflater inflater;
	private LinkedList<Activity2> events;
	private final DataManager sportDao;

	public EventListAdapter(Context c, LinkedList<Activity2> data) {
		context = c;
		inflater = LayoutInflater.from(c);
		events = data;
		sportDao = DataManager.getInstance();
	}

	
	@Override
	public int getCount() {
		return events.size();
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
		ShowViewHolder holder = null;
		// Inflate and look up child views only for a new row; a recycled row gets its holder back
		// from the tag and skips the lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.event_item, null);
			
			holder = new ShowViewHolder(this);
			holder.coverView = (ImageView) convertView.findViewById(R.id.match_cover);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.match_type);
			holder.nameView = (TextView) convertView.findViewById(R.id.match_name);
			holder.statusView = (TextView) convertView.findViewById(R.id.match_status);
			holder.container = (RelativeLayout)convertView.findViewById(R.id.turn);

			convertView.setTag(holder);
		} else {
			holder = (ShowViewHolder) convertView.getTag();
		}
		
		Activity2 m = events.get(position);
		holder.nameView.setText(m.getName());
		
		//sport badge
		String sportEngName = sportDao.getSport(m.getSportId()).getCode();
		// With no sport code, the badge background is not set for this row.
		if (sportEngName != null) {
			Resources resources = context.getResources();
			// Builds the resource name from the code: a code "abc" looks up drawable
			// "sport_abc_click2" in this package. Locale.US keeps the formatting independent of
			// the device locale. getIdentifier returns 0 when no such drawable exists.
			int drawableId = resources.getIdentifier(String.format(
					Locale.US, "sport_%s_click2", sportEngName), "drawable",
					context.getPackageName());
			holder.badgeView.setBackgroundResource(drawableId);
		}

		// The image loader fetches and sets the cover asynchronously, so the row is returned
		// before the image arrives.
		ImageLoader.getInstance().displayImage(ImageUrls
				.getImageUrl(ImageType.TYPE_IMAGE_EVENT_SMALL, m.getCoverImage()),
				holder.coverView,
				ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

		// Each status alias from 0 to 4 sets both the label text and its colored background.
		// Aliases 2 and 4 share the grey background.
		switch (m.getShowStatusAlias()) {
		case 0:
			holder.statusView.setText("报名中");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_green);
			break;

		case 1:
			holder.statusView.setText("进行中");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_red);
			break;

		case 2:
			holder.statusView.setText("已结束");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_grey);
			break;

		case 3:
			holder.statusView.setText("即将开始");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_orange);
			break;

		case 4:
			holder.statusView.setText("已取消");
			holder.statusView.setBackgroundResource(R.drawable.background_activity_status_grey);
			break;

		}

		// A new listener is set on each bind, so a recycled row's click carries the event now
		// shown in it rather than the one it showed before.
		holder.container.setOnClickListener(new EventItemClickListener(this, m));
		
		return convertView;
	}
}
