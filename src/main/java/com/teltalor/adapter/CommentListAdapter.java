/*
 * Fills comment rows with author name, avatar, an icon chosen by access type, content, an optional
 * reply target and a relative time, reusing child views through an OrderViewHolder stored on the
 * row tag. Names prefer a friend name from the DataManager singleton and fall back to the user's
 * own name. Taps go to three listeners: the avatar and the reply name open PersonalInfoActivity,
 * and the whole row goes to ActionClickListener with the comment, display name and id.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.Html;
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
import com.teltalor.model.ArticleComment;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.dialog.DeleteDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Binds ArticleComment rows. In the holder, title is the author, subtitle the content,
 * commentText the reply marker and commentName the reply target's name.
 */
public class CommentListAdapter extends BaseAdapter {

	
	Context context;
	private ArrayList<ArticleComment> comments;
	LayoutInflater inflater;
	private final ImageLoader imageLoader;
	OrderActionListener actionListener;
	DataManager dataManager = DataManager.getInstance();
	DeleteDialog deleteDialog;
	
	public CommentListAdapter(Context context, ArrayList<ArticleComment> comments, OrderActionListener orderActionListener) {
		this.comments = comments;
		this.context = context;
		this.actionListener = orderActionListener;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return comments.size();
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
		OrderViewHolder holder;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.comment_item, null);
			holder = new OrderViewHolder();
			holder.avatar = (ImageView) convertView.findViewById(R.id.imgMatch);
			holder.icon = (ImageView) convertView.findViewById(R.id.dip);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.subtitle = (EmojiconTextView) convertView.findViewById(R.id.content);
			holder.time = (TextView) convertView.findViewById(R.id.currentTime);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.touch);
			holder.commentText = (TextView) convertView.findViewById(R.id.comment_text);
			holder.commentName = (TextView) convertView.findViewById(R.id.comment_name);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}
		
		ArticleComment comment = comments.get(position);
		
		// A non-empty friend name for the author's id wins over the user's own name; the id is
		// cast to int for the lookup.
		if (TextUtils.isEmpty(dataManager.getFriendName((int) comment.getUser().getId())))
			holder.title.setText(comment.getUser().getName());
		else 
			holder.title.setText(dataManager.getFriendName((int) comment.getUser().getId()));
		
		
		// A reply id of 0 or a missing replied-to comment means a plain comment: the reply views
		// are hidden, and null content becomes an empty string.
		if (comment.getToId() == 0l || comment.getToComment() == null){
			holder.commentText.setVisibility(View.GONE);
			holder.commentName.setVisibility(View.GONE);
			if(comment.getContent() == null)
				holder.subtitle.setText("");
			else
				holder.subtitle.setText(comment.getContent());
		} else {
			holder.commentText.setVisibility(View.VISIBLE);
			holder.commentName.setVisibility(View.VISIBLE);
			String name = "";
			if (TextUtils.isEmpty(dataManager.getFriendName((int) comment.getToComment().getUserId())))
				name = comment.getToComment().getUser().getName();
			else
				name = dataManager.getFriendName((int) comment.getToComment().getUserId());
			// The target name is HTML-escaped, wrapped in a colored font tag and followed by a
			// colon, then rendered by Html.fromHtml. For example, "Bo" becomes " <font
			// color='#0070ab'>Bo</font>:".
			holder.commentName.setText(Html.fromHtml(" " + (name + ":").replace(name, String.format("<font color='#0070ab'>%s</font>", TextUtils.htmlEncode(name)))));
			holder.subtitle.setText(comment.getContent());
			// This listener is set only in the reply branch, where the replied-to comment is known
			// to be non-null.
			holder.commentName.setOnClickListener(new CommentUserClickListener(this, comment));
		}
		
		// Today and yesterday show a fixed prefix plus HH:mm; older times show MM-dd HH:mm,
		// without a year.
		if (DateUtils.isToday(comment.getTime()))
			holder.time.setText("今天" + new SimpleDateFormat("HH:mm").format(comment.getTime()));
		else if (DateUtils.isYesterday(comment.getTime()))
			holder.time.setText("昨天" + new SimpleDateFormat("HH:mm").format(comment.getTime()));
		else 
			holder.time.setText(new SimpleDateFormat("MM-dd HH:mm").format(comment.getTime()));
		
		imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, comment.getUser().getAvatar()), 
				holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
		// The icon shows for any access type of 1 or more and is hidden otherwise.
		if (comment.getUser().getAccessType() >= 1){
			holder.icon.setVisibility(View.VISIBLE);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		
		// CommentItemClickListener reads the comment back from this tag, so the tag must be set
		// before a click can arrive.
		holder.avatar.setTag(comment);
		holder.avatar.setOnClickListener(new CommentItemClickListener(this));
		holder.container.setTag(comment);
		
		// The same friend-name rule as the title picks the name handed to the row action listener,
		// along with the comment id cast to int.
		String name;
		if (TextUtils.isEmpty(dataManager.getFriendName((int)comment.getUser().getId()))){
			name = comment.getUser().getName();
		} else {
			name = dataManager.getFriendName((int)comment.getUser().getId());
		}
		int id = (int) comment.getId();
		holder.container.setOnClickListener(new ActionClickListener(this, comment, name, id));

		return convertView;
	}

}
