/*
 * Grid adapter that shows one cell per topic from the list it is given: topics with images show
 * their first image and a page count, and the others show their text. getView reuses cells through
 * a GridItemViewHolder stored as the view tag, and each bind attaches an
 * OpenTopicCommentClickListener that opens the topic's comments. The list is held by reference, so
 * changes to it show up after the grid refreshes.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Feed;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.SquareImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class TopicGridAdapter extends BaseAdapter {

	Context context;
	private ArrayList<Feed> topics;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;

	public TopicGridAdapter(Context context, ArrayList<Feed> topics) {
		this.context = context;
		this.topics = topics;
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return topics.size();
	}

	/**
	 * getItem always returns null and getItemId always returns 0, so callers cannot use them to
	 * find a topic; getView reads the list directly.
	 */
	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemViewHolder holder;
		if(convertView==null){
			holder = new GridItemViewHolder(this);
			// Inflated with a null parent, so the grid does not supply layout parameters for the
			// cell's root.
			convertView = inflater.inflate(R.layout.topic_list_item_grid_item, null);
			holder.image = (SquareImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.text);
			holder.turnLayout = (RelativeLayout) convertView.findViewById(R.id.turn);
			holder.textLayout = (LinearLayout) convertView.findViewById(R.id.textLayout);
			holder.pageCount = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holder);
		}else {
			holder = (GridItemViewHolder) convertView.getTag();
		}

		if (topics.size() != 0) {

			Feed topic = topics.get(position);
			if (topic.getImages()!= null && topic.getImages().size()>0) {
				imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SHOW, topic.getImages().get(0).getName()),
						holder.image, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));
				// One image hides the count, and three images show "3P". Every branch resets the
				// visibility of the page count, text layout and image, so a recycled cell keeps
				// nothing from its previous topic.
				if (topic.getImages().size() == 1){
					holder.pageCount.setVisibility(View.GONE);
				}else{
					holder.pageCount.setVisibility(View.VISIBLE);
					holder.pageCount.setText(topic.getImages().size()+"P");
				}
				holder.textLayout.setVisibility(View.GONE);
				holder.image.setVisibility(View.VISIBLE);
			} else {
				holder.pageCount.setVisibility(View.GONE);
				holder.title.setText(topic.getContent());
				holder.textLayout.setVisibility(View.VISIBLE);
				holder.image.setVisibility(View.GONE);
			}
			holder.turnLayout.setOnClickListener(new OpenTopicCommentClickListener(this, topic));
		}
		return convertView;
	}

}
