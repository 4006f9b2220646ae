/*
 * Binds a list of Activity2 records into rows of the homepage_activity_adapter layout. getView
 * inflates a row only when none is offered for reuse and keeps its child views in an
 * ActivityListViewHolder stored in the row's tag. On every call it rewrites each shown field from
 * the record at that position, because a reused row still holds the state of the record it showed
 * before. The sport icon comes from a drawable name built from a type code that DataManager
 * returns for the record's sport id. The cover image is loaded through the shared ImageLoader
 * instance, and a click on the row's turn area goes to a listener bound to that record.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import java.util.ArrayList;
import java.util.Locale;

public class ActivityListAdapter2 extends BaseAdapter {
    /**
     * Package-private, so other classes in this package can reach the context through the adapter.
     */
    Context context;
    private LayoutInflater inflater;
    /**
     * Stores the list the caller passed in, so the row count and contents follow that list; a null
     * list fails in getCount.
     */
    private ArrayList<Activity2> activities;
    private ImageLoader imageLoader;

    public ActivityListAdapter2(Context context,
                                ArrayList<Activity2> activities) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoader.getInstance();
        this.activities = activities;
    }

    @Override
    public int getCount() {
        return activities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so getItemAtPosition on the list gives null; getView
        // reads row data straight from activities.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityListViewHolder holder;
        // A null convertView means no row can be reused, so one is inflated and its views looked
        // up once; otherwise the holder saved in the tag supplies them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.homepage_activity_adapter,
                    null);
            holder = new ActivityListViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.txt_activity_name);
            holder.timeView = (TextView) convertView.findViewById(R.id.txt_activity_time);
            holder.addressView = (TextView) convertView.findViewById(R.id.txt_activity_address);
            holder.distanceView = (TextView) convertView.findViewById(R.id.txt_activity_km);
            holder.typeView = (ImageView) convertView.findViewById(R.id.img_activity_type);
            holder.statusView = (ImageView) convertView.findViewById(R.id.img_activity_status);
            holder.freeView = (TextView) convertView.findViewById(R.id.txt_activity_free);
            holder.coverView = (ImageView) convertView.findViewById(R.id.image);
            holder.turnView = (RelativeLayout) convertView.findViewById(R.id.turn);
            convertView.setTag(holder);
        } else {
            holder = (ActivityListViewHolder) convertView.getTag();
        }
        Activity2 activity = activities.get(position);
        holder.nameView.setText(activity.getName());
        // TextUtils.isEmpty is true for both null and "", and in that case the plain address is
        // shown in place of the address name.
        if(TextUtils.isEmpty(activity.getAddressName())){
        	holder.addressView.setText(activity.getAddress());
        }else {
        	holder.addressView.setText(activity.getAddressName());
		}
        holder.timeView.setText(activity.getTimeTxt());
        
        String typeCode = DataManager.getInstance().getStadiumTypeCode(activity.getSportId());
        if (typeCode != null) {
        	// Builds a name of the form sport_<code>_click2 with a fixed locale and looks it up
        	// among the package's drawables; getIdentifier returns 0 when no drawable has that
        	// name.
        	int resId = context.getResources().getIdentifier(
        			String.format(Locale.US, "sport_%s_click2", typeCode),
        			"drawable", context.getPackageName());
        	holder.typeView.setImageResource(resId);
        }
        
        // Both branches set visibility, because a reused row may have shown the badge for an
        // earlier record.
        if (activity.getShowStatus() == 2) {
        	holder.statusView.setVisibility(View.VISIBLE);
        	holder.statusView.setImageResource(R.drawable.activity_end);
        } else {
        	holder.statusView.setVisibility(View.GONE);
        }
        // A distance record of 0 hides the distance text; any other value shows the text from
        // getDistance.
        if (activity.getDistanceRecord() == 0) {
        	holder.distanceView.setVisibility(View.GONE);
        } else {
            holder.distanceView.setVisibility(View.VISIBLE);
            holder.distanceView.setText(activity.getDistance());
        }
        // The free label is shown only when the cost is exactly 0.
        if (activity.getCost() == 0) {
            holder.freeView.setVisibility(View.VISIBLE);
        } else {
            holder.freeView.setVisibility(View.GONE);
        }

        String url = ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SPORT, activity.getCoverImage());
        imageLoader.displayImage(url, holder.coverView, ImageUrls
                .getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
        // A new listener is attached on each bind so that a reused row acts on its current record.
        holder.turnView.setOnClickListener(new ActivityListClickListener(this, activity));
        return convertView;
    }

}
