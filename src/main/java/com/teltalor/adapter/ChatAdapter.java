/*
 * Renders a chat list where each Message2 becomes one of six row kinds: a tip, an event card, a
 * shared activity, a shared article, or an own or incoming text, image, audio or location bubble.
 * Before each redraw, notifyDataSetChanged prepares the caller's list: it fills in missing
 * creation times, sorts the messages by time, turns a null state into 0, and reuses the read flag
 * to mark which rows show a time header. getView picks the row kind through getItemViewType,
 * reuses or inflates the layout, and binds the message. Small listener classes receive the adapter
 * and call back into its context, copyText, removeItem and playAudio. Card rows parse JSON held in
 * the message title with the shared Gson.
 */
package com.teltalor.adapter;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.DzApplication;
import com.teltalor.R;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.DownloadManager;
import com.teltalor.api.FileRequest;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Message2;
import com.teltalor.event.Caption;
import com.teltalor.message.MessageHandler;
import com.teltalor.model.Activity2;
import com.teltalor.model.Topic;
import com.teltalor.model.UserInfo;
import com.teltalor.speex.SpeexRecorderManager;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.Date;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.List;

public class ChatAdapter extends BaseAdapter {
    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter()).create();
    Handler handler = new Handler();
	Context context;
	SpeexRecorderManager audioPlayer;
	private LayoutInflater inflater;
	/**
	 * This is the caller's list, held by reference. notifyDataSetChanged sorts it and edits its
	 * entries in place, and removeItem removes from it, so the caller sees every one of these
	 * changes.
	 */
	private List<Message2> messages;
	/**
	 * When true, incoming bubble rows show the sender's name. Own rows never show it.
	 */
	private boolean showNames;
	private final ImageLoader imageLoader;
	final MessageHandler messageManager;
	DataManager session = DataManager.getInstance();

	public ChatAdapter(Context context, List<Message2> messages,
			boolean showNames,SpeexRecorderManager audioPlayer) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.messages = messages;
		this.showNames = showNames;
		this.imageLoader = ImageLoader.getInstance();
		this.audioPlayer = audioPlayer;
		this.messageManager = MessageHandler.getInstance();
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * This must stay above the largest value getItemViewType returns (5), or the list view cannot
	 * keep recycled rows apart by kind.
	 */
	public int getViewTypeCount() {
		return 6;
	}

	public int getItemViewType(int position) {
		Message2 message = messages.get(position);
		// 12: tip, 4: event, 14: shared activity, 13: shared article; otherwise own (1) or other (0) message
		if(message.getStatus().equals(Integer.valueOf(12))) {
			return 2;
		}else if(message.getStatus().equals(Integer.valueOf(4))) {
			return 3;
		}else if(message.getStatus().equals(Integer.valueOf(14))) {
			return 4;
		}else if(message.getStatus().equals(Integer.valueOf(13))) {
			return 5;
		}else {
			// For an ordinary message the sender's id is compared with the logged-in user's id.
			// Equal ids give 1 (own, right-side layout) and any other id gives 0.
			return message.getPayloadObject().getId() == DataManager.getInstance().getUserId() ? 1 : 0;
		}
	}
	
	/**
	 * The steps run in a fixed order: fill missing times, sort, then mark headers. The header pass
	 * needs sorted order. Filling first places an untimed message beside a neighbour rather than
	 * sorting it to the end as "now".
	 */
	@Override
	public void notifyDataSetChanged() {
		// A lone message with no time is stamped with the current time.
		if(messages.size() == 1) {
			if(messages.get(0).getCreateTime() == null) {
				messages.get(0).setCreateTime(DateUtils.now());
			}
		} else {
			for(int i = 0; i < messages.size(); ++i) {
				if(messages.get(i).getCreateTime() == null) {
					if(i != (messages.size() - 1)) {
						// A missing time is copied from the next entry, or from the previous entry
						// for the last one. If that neighbour also has no time, getMessageTime
						// supplies now. For example, [10:00, null, 10:05] becomes [10:00, 10:05,
						// 10:05].
						messages.get(i).setCreateTime(getMessageTime(messages.get(i+1)));
					} else {
						messages.get(i).setCreateTime(getMessageTime(messages.get(i-1)));
					}
				}
			}
		}
		// This is only a placeholder, because the first message always replaces it.
		java.util.Date preDate = new java.util.Date(0);
		// Collections.sort is stable, so messages with equal times keep their current list order.
		Collections.sort(messages, new MessageComparator(this));
		for(Message2 message : messages) {
			// A null state becomes 0 here, because getView later calls intValue() on getType for
			// bubble rows.
			if(message.getType() == null){
				message.setType(Integer.valueOf(0));
			}
			// From here on, isRead means "show a time header". The first message always shows its
			// time and opens the first six-minute window.
			if(messages.indexOf(message) == 0) {
				message.setRead(true);
				preDate = getMessageTime(message);
			} else {
				// only show the time again when six minutes have passed since the last shown one
				if(preDate.getTime() + 6*60*1000L > getMessageTime(message).getTime()){
					// A message within 360000 ms of the last shown time hides its time. After
					// 10:00, a 10:04 message is hidden because 10:06 > 10:04. A 10:07 message
					// shows and becomes the new reference. A message exactly six minutes later
					// also shows.
					message.setRead(false);
				} else {
					message.setRead(true);
					preDate = getMessageTime(message);
				}
			}
		}
		// The base class tells the list view to redraw only after the list is prepared.
		super.notifyDataSetChanged();
	}

	java.util.Date getMessageTime(Message2 message) {
		// This never returns null: a missing creation time counts as the current moment. The
		// comparator and the header pass both rely on that.
		return message.getCreateTime() == null ? DateUtils.now() : message.getCreateTime();
	}
	
	/**
	 * A recycled convertView is reused when given; otherwise the branch's layout is inflated with
	 * a null parent. The branch then binds the message and returns the view.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		Message2 message = messages.get(position);	
		int type = getItemViewType(position);
		switch(type) {
		case 2:
			if (convertView == null){
				convertView = inflater.inflate(R.layout.chat_item_tip, null);
			}
            TextView tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			// The time label appears only on rows marked by notifyDataSetChanged. Today's times
			// show as HH:mm, yesterday's as a prefixed HH:mm, and older ones through
			// DateUtils.formatTime. The same block repeats in each branch.
			if(message.isRead()){
				tvTime.setVisibility(View.VISIBLE);
				if(DateUtils.isToday(getMessageTime(message))){
					tvTime.setText(new SimpleDateFormat("HH:mm").format(getMessageTime(message)));
				}else if(DateUtils.isYesterday(getMessageTime(message))){
					tvTime.setText(new SimpleDateFormat("昨天 HH:mm").format(getMessageTime(message)));
				}else{
					tvTime.setText(DateUtils.formatTime(getMessageTime(message)));
				}
			}else{
				tvTime.setVisibility(View.GONE);
			}
			TextView content1 = (TextView) convertView.findViewById(R.id.tip);
			// Tip rows show the title as plain text.
			content1.setText(messages.get(position).getTitle());
			break;
		case 3:
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.chat_item_left_event, null);
			}	
			tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			if (message.isRead()) {
				tvTime.setVisibility(View.VISIBLE);
				if (DateUtils.isToday(getMessageTime(message))) {
					tvTime.setText(new SimpleDateFormat("HH:mm").format(getMessageTime(message)));
				} else if (DateUtils.isYesterday(getMessageTime(message))) {
					tvTime.setText(new SimpleDateFormat("昨天 HH:mm").format(getMessageTime(message)));
				} else {
					tvTime.setText(DateUtils.formatTime(getMessageTime(message)));
				}
			} else {
				tvTime.setVisibility(View.GONE);
			}
			TextView event_name = (TextView) convertView.findViewById(R.id.match_name);
			ImageView event_img = (ImageView) convertView.findViewById(R.id.match_img);
			ImageView fromAvatar = (ImageView) convertView.findViewById(R.id.iv_head);
			ImageView dip = (ImageView) convertView.findViewById(R.id.dip);
			TextView event_status = (TextView) convertView.findViewById(R.id.match_status);
			// For event cards the title holds an Activity2 as JSON.
			Activity2 activity = gson.fromJson(message.getTitle(), Activity2.class);
			// Each alias from 0 to 4 gets its own label and background colour. Any other value
			// leaves whatever the recycled view last showed.
			switch (activity.getShowStatusAlias()) {
			case 0:
				 event_status.setText("报名中");
				 event_status.setBackgroundResource(R.drawable.background_activity_status_green);
				 break;
			case 1:
				  event_status.setText("进行中");
				  event_status.setBackgroundResource(R.drawable.background_activity_status_red);
				  break;
			case 2:
				   event_status.setText("已结束");
				   event_status.setBackgroundResource(R.drawable.background_activity_status_grey);
				   break;
			case 3:
				    event_status .setText("即将开始");
				    event_status.setBackgroundResource(R.drawable.background_activity_status_orange);
				    break;
			case 4:
				    event_status.setText("已取消");
				    event_status.setBackgroundResource(R.drawable.background_activity_status_grey);
				   break;
			}
			// Without a cover image, the sport's default icon is set as the background; otherwise
			// the full-size activity image is loaded.
			if(TextUtils.isEmpty(activity.getCoverImage())) {
				event_img.setBackgroundResource(StringUtils.getGroupDefaultIcon(activity.getSportId()));
			} else {
				imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY, activity.getCoverImage()), event_img);
			}
			event_name.setText(activity.getName());
			convertView.findViewById(R.id.layout_message).setOnClickListener(new EventDetailClickListener(this, activity));
			imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR,
					message.getPayloadObject().getAvatar()), fromAvatar,
					ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
			// A rank of 1 or more shows the dip badge.
			if (message.getPayloadObject().getRank() >= 1) {
				dip.setVisibility(View.VISIBLE);
			} else {
				dip.setVisibility(View.GONE);
			}
			// Tapping the avatar opens the sender's profile page.
			fromAvatar.setOnClickListener(new PersonalInfoClickListener(this, message));
			break;
		case 4:
			// Own and incoming shares use different layouts under one view type. The Boolean tag
			// records which side a view was inflated as, so a recycled view of the other side is
			// replaced instead of rebound.
			boolean ownShare = message.getPayloadObject().getId() == DataManager.getInstance().getUserId();
			if (convertView == null || !Boolean.valueOf(ownShare).equals(convertView.getTag())) {
				if (ownShare) {
					convertView = inflater.inflate(R.layout.chat_share_act_right_item, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_share_act_left_item, null);
				}
				convertView.setTag(ownShare);
			}	
			tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			if (message.isRead()) {
				tvTime.setVisibility(View.VISIBLE);
				if (DateUtils.isToday(getMessageTime(message))) {
					tvTime.setText(new SimpleDateFormat("HH:mm").format(getMessageTime(message)));
				} else if (DateUtils.isYesterday(getMessageTime(message))) {
					tvTime.setText(new SimpleDateFormat("昨天 HH:mm").format(getMessageTime(message)));
				} else {
					tvTime.setText(DateUtils.formatTime(getMessageTime(message)));
				}
			} else {
				tvTime.setVisibility(View.GONE);
			}
			TextView match_name = (TextView) convertView.findViewById(R.id.match_name);
			ImageView match_img = (ImageView) convertView.findViewById(R.id.match_img);
			ImageView fromAvatar1 = (ImageView) convertView.findViewById(R.id.iv_head);
			ImageView dip1 = (ImageView) convertView.findViewById(R.id.dip);
			
			Activity2 activity1 = gson.fromJson(message.getTitle(), Activity2.class);
			// Types 1 and 2 get a prefix and a 90dp-wide image. Type 0 has no prefix, and types 3
			// and 4 get their own prefixes; all three use 45dp. Any other type keeps the text and
			// width of the recycled view.
			switch (activity1.getType()) {
			case 0:
				match_name.setText(activity1.getName());
				match_img.getLayoutParams().width = StringUtils.dpToPx(45);
				break;
			case 1:
				match_name.setText("[热门活动] " + activity1.getName());
				match_img.getLayoutParams().width = StringUtils.dpToPx(90);
				break;
			case 2:
				match_name.setText("[热门活动] " + activity1.getName());
				match_img.getLayoutParams().width = StringUtils.dpToPx(90);
				break;
			case 3:
				match_name.setText("[团队约战] " + activity1.getName());
				match_img.getLayoutParams().width = StringUtils.dpToPx(45);
				break;
			case 4:
				match_name.setText("[个人约伴] " + activity1.getName());
				match_img.getLayoutParams().width = StringUtils.dpToPx(45);
				break;
			}
			if(TextUtils.isEmpty(activity1.getCoverImage())) {
				match_img.setBackgroundResource(StringUtils.getGroupDefaultIcon(activity1.getSportId()));
			} else {
				imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY_SMALL, activity1.getCoverImage()), match_img);
			}
			// The click handler receives the parsed activity. The long-press handler below
			// receives only the row position.
			convertView.findViewById(R.id.layout_message).setOnClickListener(new FeedItemClickListener(this, activity1));
			imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR,
					message.getPayloadObject().getAvatar()), fromAvatar1,
					ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
			if (message.getPayloadObject().getRank() >= 1) {
				dip1.setVisibility(View.VISIBLE);
			} else {
				dip1.setVisibility(View.GONE);
			}
			fromAvatar1.setOnClickListener(new AvatarClickListener(this, message));
			convertView.findViewById(R.id.layout_message).setOnLongClickListener(new DeleteMenuLongClickListener(this, position));
			break;
		case 5:
			// Article shares use the same tag scheme and the same two layouts as activity shares.
			boolean ownArticle = message.getPayloadObject().getId() == DataManager.getInstance().getUserId();
			if (convertView == null || !Boolean.valueOf(ownArticle).equals(convertView.getTag())) {
				if (ownArticle) {
					convertView = inflater.inflate(R.layout.chat_share_act_right_item, null);
				} else {
					convertView = inflater.inflate(R.layout.chat_share_act_left_item, null);
				}
				convertView.setTag(ownArticle);
			}	
			tvTime = (TextView) convertView.findViewById(R.id.tv_time);
			if (message.isRead()) {
				tvTime.setVisibility(View.VISIBLE);
				if (DateUtils.isToday(getMessageTime(message))) {
					tvTime.setText(new SimpleDateFormat("HH:mm").format(getMessageTime(message)));
				} else if (DateUtils.isYesterday(getMessageTime(message))) {
					tvTime.setText(new SimpleDateFormat("昨天 HH:mm").format(getMessageTime(message)));
				} else {
					tvTime.setText(DateUtils.formatTime(getMessageTime(message)));
				}
			} else {
				tvTime.setVisibility(View.GONE);
			}
			TextView article_name = (TextView) convertView.findViewById(R.id.match_name);
			ImageView article_img = (ImageView) convertView.findViewById(R.id.match_img);
			ImageView fromAvatar2 = (ImageView) convertView.findViewById(R.id.iv_head);
			ImageView dip2 = (ImageView) convertView.findViewById(R.id.dip);
			// The title is parsed as a Topic, and its cover image is always loaded, with no
			// default-icon fallback.
			Topic topic = gson.fromJson(message.getTitle(), Topic.class);
			imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ARTICLE, topic.getCoverImage()), article_img);
			article_name.setText("[草根谈] " + topic.getTitle());
			convertView.findViewById(R.id.layout_message).setOnClickListener(new ArticleClickListener2(this, topic));
			imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR,
					message.getPayloadObject().getAvatar()), fromAvatar2,
					ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
			if (message.getPayloadObject().getRank() >= 1) {
				dip2.setVisibility(View.VISIBLE);
			} else {
				dip2.setVisibility(View.GONE);
			}
			fromAvatar2.setOnClickListener(new ProfileAvatarClickListener(this, message));
			convertView.findViewById(R.id.layout_message).setOnLongClickListener(new DeleteLongClickListener(this, position));
			break;
		case 0:
		case 1:
			// Bubble rows cache their child views in a MessageViewHolder stored as the view's tag.
			// Recycled rows then skip findViewById, and the tag cast below relies on it.
			final MessageViewHolder holder;
			if (convertView == null) {
				if(type == 1){
					convertView = inflater.inflate(R.layout.chat_item_right, null);
				}else{
					convertView = inflater.inflate(R.layout.chat_item_left, null);
				}
				// Holder field names follow the ids assigned below.
				holder = new MessageViewHolder(this);
				holder.dipIcon = (ImageView) convertView.findViewById(R.id.dip);
				holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
				holder.avatar = (ImageView) convertView.findViewById(R.id.iv_head);
				holder.leftName = (TextView) convertView.findViewById(R.id.tv_name);
				holder.messageText = (TextView) convertView.findViewById(R.id.tv_message);
				holder.imageContent = convertView.findViewById(R.id.image);
				holder.pictureView = (ImageView) convertView.findViewById(R.id.imageIv);
				holder.progressText = (TextView) convertView.findViewById(R.id.imageTv);
				holder.locationContent = convertView.findViewById(R.id.location);
				holder.locationIcon = (ImageView) convertView.findViewById(R.id.locationIv);
				holder.locationText = (TextView) convertView.findViewById(R.id.locationTv);
				holder.sendProgress = (ProgressBar) convertView.findViewById(R.id.pb);
				holder.audioContent = convertView.findViewById(R.id.audio);
				holder.audioIcon = (ImageView) convertView.findViewById(R.id.audioIV);
				holder.audioDuration = (TextView) convertView.findViewById(R.id.audioTV);
				holder.messageLayout = convertView.findViewById(R.id.layout_message);
				holder.statusIcon = (ImageView) convertView.findViewById(R.id.status);
				convertView.setTag(holder);
			} else {
				holder = (MessageViewHolder) convertView.getTag();
			}
			if(message.isRead()){
				holder.timeText.setVisibility(View.VISIBLE);
				if(DateUtils.isToday(getMessageTime(message))){
					holder.timeText.setText(new SimpleDateFormat("HH:mm").format(getMessageTime(message)));
				}else if(DateUtils.isYesterday(getMessageTime(message))){
					holder.timeText.setText(new SimpleDateFormat("昨天 HH:mm").format(getMessageTime(message)));
				}else{
					holder.timeText.setText(DateUtils.formatTime(getMessageTime(message)));
				}
			}else{
				holder.timeText.setVisibility(View.GONE);
			}
			// The long-press handler is rebuilt on every bind, so it always holds the current
			// message and position.
			holder.messageLayout.setOnLongClickListener(new MessageLongClickListener(this, message, position));
			UserInfo userInfo = message.getPayloadObject();
			imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR,
					userInfo.getAvatar()), holder.avatar,
					ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
			if (userInfo.getRank() >= 1) {
				holder.dipIcon.setVisibility(View.VISIBLE);
			} else {
				holder.dipIcon.setVisibility(View.GONE);
			}
			holder.avatar.setOnClickListener(new UserAvatarClickListener(this, message));

			// Only incoming rows show a name. A saved friend name for the sender's id (narrowed to
			// int) takes precedence over the profile name.
			if (showNames && type == 0) {
				holder.leftName.setVisibility(View.VISIBLE);
				if(TextUtils.isEmpty(session.getFriendName((int)userInfo.getId()))){
					holder.leftName.setText(userInfo.getName());
				}else{
					holder.leftName.setText(session.getFriendName((int)userInfo.getId()));
				}
			} else {
				holder.leftName.setVisibility(View.GONE);
			}
			// 0: text, 1: audio, 2: image, 3: location
			switch (message.getStatus()) {
			case 0:
				// Every branch sets all four content areas and the spinner, so a recycled row
				// keeps none of its earlier content.
				holder.messageText.setVisibility(View.VISIBLE);
				holder.imageContent.setVisibility(View.GONE);
				holder.audioContent.setVisibility(View.GONE);
				holder.locationContent.setVisibility(View.GONE);
				holder.sendProgress.setVisibility(View.GONE);
				holder.messageText.setText(message.getTitle());
				// This clears any tap handler left over from an image or location row.
				holder.messageLayout.setOnClickListener(null);
				break;
			case 2:
				holder.messageText.setVisibility(View.GONE);
				holder.imageContent.setVisibility(View.VISIBLE);
				holder.audioContent.setVisibility(View.GONE);
				holder.sendProgress.setVisibility(View.GONE);
				holder.locationContent.setVisibility(View.GONE);
				// The image size is read from priority (width) and expireDays (height). The longer
				// side is scaled to the dp100 size and the other keeps the ratio, with integer
				// division rounding down. With a size of 300, 800x600 gives 300x225 and 600x800
				// gives 225x300. A zero or negative side falls back to wrap_content.
				Integer targetWidth = message.getPriority();
				Integer targetHeight = message.getExpireDays();
				ViewGroup.LayoutParams lp = holder.imageContent.getLayoutParams();
				int maxLength = context.getResources().getDimensionPixelSize(R.dimen.dp100);
				if(targetWidth > 0 && targetHeight > 0){
					if(targetWidth >= targetHeight){
						lp.width = maxLength;
						lp.height = targetHeight * maxLength / targetWidth;
					}else{
						lp.width = targetWidth * maxLength / targetHeight;
						lp.height = maxLength;
					}
				}else{
					lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
					lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
				}
				if (type == 0) {
					// Incoming images load straight from the title as a URL. Their listeners
					// receive the holder to show load state.
					imageLoader.displayImage(message.getTitle(), holder.pictureView, null, new ImageLoadingListener(this, holder), new ImageLoadingProgressListener(this, holder));
				}else{
					// An own image still in state 0 (sending) that was created before the
					// session's last open time is marked failed (state 2), saved, and a Caption
					// event for its target is posted. Otherwise the progress text shows the
					// tracked percentage; for example, 42 shows "42%".
					if(message.getType().intValue() == 0) {
						String downloadTag = message.getImageUrl();
						if(getMessageTime(message).getTime() < session.getLastOpenTime()) {
							message.setType(Integer.valueOf(2));
							message.update();
							de.greenrobot.event.EventBus.getDefault().post(new Caption(message.getTargetId()));
							holder.progressText.setVisibility(View.GONE);
						} else {
							holder.progressText.setVisibility(View.VISIBLE);
							DownloadProgressListener listener = new DownloadProgressListener(this, holder);
							holder.progressText.setText(String.format("%d%%", DownloadManager.trackProgress(downloadTag, holder.progressText, listener)));
						}
					} else {
						holder.progressText.setVisibility(View.GONE);
					}
					// Own images are always displayed through a message-image URL built from the
					// title.
					imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_MESSAGE, message.getTitle()), holder.pictureView);
				}
				holder.messageLayout.setOnClickListener(new ChatPhotoClickListener(this, message));
				break;
			case 1:
				holder.messageText.setVisibility(View.GONE);
				holder.imageContent.setVisibility(View.GONE);
				holder.audioContent.setVisibility(View.GONE);
				holder.locationContent.setVisibility(View.GONE);
				holder.sendProgress.setVisibility(View.VISIBLE);
				// The duration is read from unreadCount and sets the label's left padding. With a
				// 1080 px screen, 50 gives 360, 30 gives 180 and 10 gives 120. A duration of 0 or
				// less keeps the existing padding.
				int duration = message.getUnreadCount();
				holder.audioDuration.setText(String.format("%d''", duration));
				if (duration > 40) {
					holder.audioDuration.setPadding(session.getScreenWidth() / 3, 0, 0, 0);
				} else if (duration > 20) {
					holder.audioDuration.setPadding(session.getScreenWidth() / 6, 0, 0, 0);
				} else if (duration > 0) {
					holder.audioDuration.setPadding(session.getScreenWidth() / 9, 0, 0, 0);
				}
				// playAudio keeps the audio area hidden and the spinner shown until the file
				// request's listeners run.
				playAudio(type, message, holder);
				break;
			case 3:
				holder.messageText.setVisibility(View.GONE);
				holder.imageContent.setVisibility(View.GONE);
				holder.audioContent.setVisibility(View.GONE);
				holder.sendProgress.setVisibility(View.GONE);
				holder.locationContent.setVisibility(View.VISIBLE);
				// Location rows show the title as their text.
				holder.locationText.setText(message.getTitle());
				holder.locationIcon.setImageResource(R.drawable.location);
				holder.messageLayout.setOnClickListener(new LocationShareClickListener(this, message));
				break;
			default:
				break;
			}
			// The handler is cleared first so a recycled row cannot keep a resend handler from an
			// earlier failed message.
			holder.statusIcon.setOnClickListener(null);
			// message state: 0 sending, 2 failed, 3 unread
			if(type == 1 || type == 3){
				if(message.getType().intValue() == 0){
					holder.sendProgress.setVisibility(View.VISIBLE);
					holder.statusIcon.setVisibility(View.GONE);
				}else if(message.getType().intValue() == 2){
					holder.sendProgress.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.VISIBLE);
					holder.statusIcon.setImageResource(R.drawable.message_failed);
					holder.statusIcon.setOnClickListener(new ResendMessageClickListener(this, message));
				}else{
					holder.sendProgress.setVisibility(View.GONE);
					holder.statusIcon.setVisibility(View.GONE);
				}
			}else{
				if(message.getType().intValue() == 3){
					holder.statusIcon.setVisibility(View.VISIBLE);
					holder.statusIcon.setImageResource(R.drawable.dot_red_10);
				}else{
					holder.statusIcon.setVisibility(View.GONE);
				}
			}
			break;
		default:
			break;
		}
		return convertView;
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	final void copyText(Message2 message) {
		// API 11 and later copy the title through a ClipData with a null label; older versions use
		// the deprecated text clipboard.
		if (Build.VERSION.SDK_INT >= 11) {
			ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setPrimaryClip(ClipData.newPlainText(null, message.getTitle()));
		} else {
			android.text.ClipboardManager clip = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(message.getTitle());
		}
	}
	
	/**
	 * Removes by object, deletes the message's row, then re-runs the time fill, sort and header
	 * pass.
	 */
	final void removeItem(int position){
		// List.get throws IndexOutOfBoundsException for a position outside the list.
		Message2 message = messages.get(position);
		messages.remove(message);
		message.delete();
		notifyDataSetChanged();
	}

	/**
	 * The audio area is hidden and the spinner shown, then a FileRequest for the title is queued
	 * through the application's request queue. Its load and error listeners receive the holder,
	 * row type and message so they can update this row.
	 */
	final void playAudio(int type, Message2 message, MessageViewHolder holder) {
			holder.audioContent.setVisibility(View.GONE);
			holder.sendProgress.setVisibility(View.VISIBLE);
			FileRequest request = new FileRequest(message.getTitle(), new AudioFileLoadListener(this, holder, type, message), new AudioLoadErrorListener(this, holder, type, message));
			DzApplication.addRequest(request);
	}
}
