/*
 * Binds a list of Comment objects to comment_item rows, showing the author, an optional reply
 * target, a relative time, the avatar, a badge and a like count. Row taps go to small listener
 * classes that reach back into the adapter's package-private context, dao, listener and
 * deleteDialog fields, and the hosting screen answers through the nested CommentActionListener.
 * The comments list is stored as given, so additions made by addHeadNotify or by the caller show
 * after notifyDataSetChanged.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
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
import com.teltalor.model.Comment;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.dialog.DeleteDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CommentAdapter3 extends BaseAdapter{


	private final ImageLoader imageLoader;
	LayoutInflater inflater;
	private ArrayList<Comment> comments;
	Context context;
	DataManager dao=DataManager.getInstance();
	/**
	 * Set by CommentActionClickListener when it shows the delete dialog, and dismissed from
	 * DeleteClickListener4; null until the first such tap.
	 */
	DeleteDialog deleteDialog;

	/**
	 * Typed as the nested interface, so getView can call vote and unvote as well as the row
	 * callbacks.
	 */
	CommentActionListener listener;

	/**
	 * The row callbacks plus the comment vote calls that ShowCommentActivity answers.
	 */
	public interface CommentActionListener extends com.teltalor.adapter.CommentActionListener {
		void vote(Comment comment);

		void unvote(Comment comment);
	}

	/**
	 * Puts a newly posted comment at the top of the list and redraws it.
	 */
	public void addHeadNotify(Comment comment) {
		// Index 0 puts the new comment above all earlier ones.
		comments.add(0, comment);
		notifyDataSetChanged();
	}

	public CommentAdapter3(Context context, ArrayList<Comment> comments, CommentActionListener listener) {
		super();
		this.comments = comments;
		this.context=context;
		this.listener = listener;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}
	
	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		// Always returns null; getView reads the comments list directly instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final CommentViewHolder2 holder;

		// A recycled row already carries its holder as its tag, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null){
			convertView = inflater.inflate(R.layout.comment_item, null);
			holder = new CommentViewHolder2();
			holder.avatar = (ImageView) convertView.findViewById(R.id.imgMatch);
			holder.dipIcon = (ImageView)convertView.findViewById(R.id.dip);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.contentText = (EmojiconTextView) convertView.findViewById(R.id.content);
			holder.timeText = (TextView) convertView.findViewById(R.id.currentTime);
			holder.touchArea = (RelativeLayout) convertView.findViewById(R.id.touch);
			holder.commentText=(TextView)convertView.findViewById(R.id.comment_text);
			holder.commentName=(TextView)convertView.findViewById(R.id.comment_name);
			

			convertView.setTag(holder);
		}
		else {
			holder = (CommentViewHolder2) convertView.getTag();
		}
		
		Comment comment = comments.get(position);
		// A non-empty friend name from DataManager takes the place of the author's own name.
		if(TextUtils.isEmpty(dao.getFriendName((int)comment.getUser().getId()))){
			holder.nameText.setText(comment.getUser().getName());
		}else{
			holder.nameText.setText(dao.getFriendName((int)comment.getUser().getId()));
		}
		
		// A toId of 0 or a missing target comment means a top-level comment, so the reply-to views
		// are hidden. Because rows are recycled, both branches set visibility explicitly.
		if(comment.getToId() == 0 || comment.getToComment()==null){
			holder.commentText.setVisibility(View.GONE);
			holder.commentName.setVisibility(View.GONE);
			holder.contentText.setText(comment.getContent());
		}else{
			holder.commentText.setVisibility(View.VISIBLE);
			holder.commentName.setVisibility(View.VISIBLE);
			String commentName;
			if(TextUtils.isEmpty(dao.getFriendName((int)comment.getToComment().getUserId()))){
				 commentName=comment.getToComment().getUser().getName();
			}else{
				 commentName=dao.getFriendName((int)comment.getToComment().getUserId());
			}
			// the name is escaped so that it is shown as plain text inside the colored markup
			String formatedName = String.format(
					"<font color=\'#0070ab\'>%s</font>", TextUtils.htmlEncode(commentName));
			// For a target named Ann, the string "Ann:" becomes a space, Ann wrapped in the blue
			// font tag, then the colon, which Html.fromHtml turns into colored text.
			String commentStr = " " + (commentName
					+ ":").replace(commentName, formatedName);
			Spanned text = Html.fromHtml(commentStr);
			holder.commentName.setText(text);
			holder.contentText.setText(comment.getContent());
			

			// Tapping the colored name opens the profile of the user being replied to.
			holder.commentName.setOnClickListener(new ProfileClickListener2(this, comment));
		}
		
		// Times from today or yesterday show a word plus HH:mm. Older ones show month-day and
		// hour:minute.
		if (DateUtils.isToday(comment.getTime())) {
			holder.timeText.setText("今天" + new SimpleDateFormat("HH:mm").format(comment.getTime()));
		}else if(DateUtils.isYesterday(comment.getTime())){
			holder.timeText.setText("昨天" + new SimpleDateFormat("HH:mm").format(comment.getTime()));
		} else {
			holder.timeText.setText(new SimpleDateFormat("MM-dd HH:mm").format(comment.getTime()));
		}
		imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, comment.getUser().getAvatar()), holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
		
		// An access type of 1 or more shows the dip badge. Otherwise it is set back to GONE, since
		// the row view may be recycled.
		if(comment.getUser().getAccessType()>=1L){
			holder.dipIcon.setVisibility(View.VISIBLE);
		}else{
			holder.dipIcon.setVisibility(View.GONE);
		}
		
		// The like count. A tap likes the comment, or takes back the like once voteId is set.
		TextView voteText = (TextView) convertView.findViewById(R.id.vote);
		voteText.setVisibility(View.VISIBLE);
		voteText.setText(String.valueOf(comment.getVotes()));
		voteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The comment is read again from the list by the captured position at click time,
				// so the tap acts on whatever sits at that index when tapped.
				Comment voted = comments.get(position);
				if (voted.getVoteId() == 0) {
					listener.vote(voted);
				} else {
					listener.unvote(voted);
				}
			}
		});

		// AvatarClickListener3 reads the comment back from this tag.
		holder.avatar.setTag(comment);
    	holder.avatar.setOnClickListener(new AvatarClickListener3(this));
		
		holder.touchArea.setTag(comment);
		// Applies the same friend-name fallback as the name text, and the result is passed on as
		// the reply text.
		String name = TextUtils.isEmpty(dao.getFriendName((int)comment.getUser().getId()))
				? comment.getUser().getName()
				: dao.getFriendName((int)comment.getUser().getId());
		// The comment id, narrowed to int, is what onReply later receives as its position, not the
		// row index.
		int commentId = (int) comment.getId();
		holder.touchArea.setOnClickListener(new CommentActionClickListener(this, comment, name, commentId));

		return convertView;
	}

}
