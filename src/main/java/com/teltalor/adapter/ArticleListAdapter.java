/*
 * Binds a list of Topic articles to rows showing a cover image and title, caching child views in
 * an ArticleViewHolder on the row tag. Tapping the article area opens it through
 * ArticleClickListener, which reads this adapter's context field.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.model.Topic;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ArticleListAdapter extends BaseAdapter {

	/**
	 * Read by ArticleClickListener to start the article screen.
	 */
	Context context;
	private List<Topic> articles;
	private final ImageLoader imageLoader;
	private final LayoutInflater inflater;
	
	public ArticleListAdapter(Context context, List<Topic> articles) {
		this.context = context;
		this.articles = articles;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}
	@Override
	public int getCount() {
		return articles.size();
	}
	@Override
	public Object getItem(int position) {
		// Returns null for every position; rows are bound straight from the list in getView.
		return null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ArticleViewHolder holder;
		if (convertView == null){
			holder = new ArticleViewHolder();
			convertView = inflater.inflate(R.layout.article_item, null);
			holder.coverImageView = (ImageView) convertView.findViewById(R.id.img_cover);
			holder.titleView = (TextView) convertView.findViewById(R.id.txt_article_title);
			holder.articleLayout = (RelativeLayout) convertView.findViewById(R.id.lay_article);
			convertView.setTag(holder);
		} else {
			holder = (ArticleViewHolder) convertView.getTag();
		}
		
		Topic topic = articles.get(position);
		// The cover URL is built with the article image type from the topic's cover name. A new
		// click listener on every bind keeps the target current for recycled rows.
		imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ARTICLE, topic.getCoverImage()), holder.coverImageView);
		holder.titleView.setText(topic.getTitle());
		holder.articleLayout.setOnClickListener(new ArticleClickListener(this, topic));
		
		return convertView;
	}
}
