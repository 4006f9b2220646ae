/*
 * Fills a list with one cover image per Cover, loaded asynchronously by Universal Image Loader at
 * the small event size. Tapping an image opens that event's detail screen through
 * EventClickListener. Each row's ImageView is kept in an EventViewHolder stored as the row tag, so
 * inflation and lookup happen only for new rows.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teltalor.R;
import com.teltalor.model.Cover;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class EventAdapter2 extends BaseAdapter {
    Context context;
    private ArrayList<Cover> events;
    private final ImageLoader imageLoader;
    private LayoutInflater inflater;

    public EventAdapter2(Context context, ArrayList<Cover> activities) {
        this.context = context;
        this.events = activities;
        imageLoader = ImageLoader.getInstance();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The events list must be non-null; there is no null guard here.
        return events.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        EventViewHolder holder;
        if (view == null) {
            holder = new EventViewHolder(this);
            view = inflater.inflate(R.layout.my_event_adapter, null);
            holder.image = (ImageView) view.findViewById(R.id.event_parent);
            view.setTag(holder);
        } else {
            holder = (EventViewHolder) view.getTag();
        }
        Cover event = events.get(i);
        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_EVENT_SMALL, event.getCoverImage()), holder.image, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
        // A new listener is attached on every bind, so a recycled image opens the event it now
        // shows, not the one it showed before.
        holder.image.setOnClickListener(new EventClickListener(this, event));
        return view;
    }
}
