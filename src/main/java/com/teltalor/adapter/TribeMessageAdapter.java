/*
 * Binds a list of stored team notifications to list rows. Each Notify record carries a type string
 * in its content and a JSON Notice in its url field. getView parses that JSON with a shared Gson,
 * picks a layout state for the type and installs click listeners that send server requests or open
 * other screens. Those listeners are classes in this package that read the package-private context
 * and localDao fields, and some success callbacks rewrite the Notify record so that the next bind
 * shows the outcome. Rows are reused through a GroupViewHolder2 stored as the view's tag.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.teltalor.R;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Group;
import com.teltalor.dao.user.Notify;
import com.teltalor.message.MessageType;
import com.teltalor.model.Notice;
import com.teltalor.model.User;
import com.teltalor.model.UserInfo;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.util.StringUtils;
import com.teltalor.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.Date;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.List;

public class TribeMessageAdapter extends BaseAdapter {
	private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter())
            .create();
	private LayoutInflater inflater;
	/**
	 * The caller's list is kept by reference, not copied, so edits to it show up on the next
	 * layout pass.
	 */
	private List<Notify> messages;
    /**
     * Package-private because the click listeners and callbacks in this package read
     * adapter.context and adapter.localDao directly.
     */
    Context context;
    DataManager localDao;
    private final ImageLoader imageLoader;

	/**
	 * Fetches the DataManager and ImageLoader instances once, so every row bind uses the same two
	 * objects.
	 */
	public TribeMessageAdapter(Context context, List<Notify> messages) {
		inflater = LayoutInflater.from(context);
        this.context = context;
        this.messages = messages;
        localDao = DataManager.getInstance();
        imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or stable id is exposed; rows are built by position from the messages
		// list inside getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder2 holder;
		// First bind of a row: inflate the layout once, look up every child view and keep them in
		// a holder tagged on the row, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.message_tribe_item_new, null);
			holder = new GroupViewHolder2(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.user_avatar);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.user_name);
            holder.dateView = (TextView) convertView.findViewById(R.id.time);
			holder.whatView = (TextView) convertView.findViewById(R.id.what);
			holder.detailView = (TextView) convertView.findViewById(R.id.notes);
			holder.iconView = (ImageView) convertView.findViewById(R.id.dip);
			holder.reasonView = (TextView) convertView.findViewById(R.id.reason);
			holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.make_activity);
            holder.activityImageView = (ImageView) convertView.findViewById(R.id.activity_image);
            holder.titleView = (TextView) convertView.findViewById(R.id.activity_name);
			holder.summaryView = (TextView) convertView.findViewById(R.id.activity_states);
			holder.actionLayout = (LinearLayout) convertView.findViewById(R.id.long_button);
			holder.actionText = (TextView) convertView.findViewById(R.id.long_button_text);
			holder.pendingLayout = (LinearLayout) convertView.findViewById(R.id.short_button);
            holder.yesButton = (TextView) convertView.findViewById(R.id.short_button_yes);
            holder.noButton = (TextView) convertView.findViewById(R.id.short_button_no);
			holder.resultLayout = (LinearLayout) convertView.findViewById(R.id.short_button_passed);
			holder.actionButton = (TextView) convertView.findViewById(R.id.short_button_chat);
			holder.resultText = (TextView) convertView.findViewById(R.id.short_button_in);
			convertView.setTag(holder);
		} else {
			// Recycled row: its holder still carries the previous notice's texts, visibilities and
			// listeners, so each branch below must reset what it uses.
			holder = (GroupViewHolder2) convertView.getTag();
		}

		// Position indexes the caller's list directly and must be below getCount().
		Notify notify = messages.get(position);
        Notice message;
        try {
            // The notice JSON lives in the record's url field. A null url makes fromJson return
            // null, which also leads to the cleared row below.
            message = gson.fromJson(notify.getUrl(), Notice.class);
        } catch (JsonParseException e) {
            // On JsonParseException the raw JSON is logged and message stays null, so the row is cleared below
            // instead of bound.
            Log.e("1111111111111111111111", notify.getUrl());
            message = null;
        }
        if (message != null) {
            UserInfo sender = message.getUser();
            // Prefers the locally stored friend name for the sender. TextUtils.isEmpty covers both
            // null and empty, and either falls back to the name carried in the notice.
            if (TextUtils.isEmpty(localDao.getFriendName((int) sender.getId()))) {
                holder.subtitleView.setText(sender.getName());
            } else {
                holder.subtitleView.setText(localDao.getFriendName((int) sender.getId()));
            }
            holder.nameView.setText(message.getGroup().getName());
            // The avatar URL is built from the sender's avatar key with the avatar display
            // options; the group_shitout and group_join cases may replace it with the operator's.
            imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, sender.getAvatar()), holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
            // Senders with rank 1 or higher show the extra icon; rank 0 or below hides it, which
            // also clears the icon left on a recycled row.
            if (message.getUser().getRank() >= 1) {
                holder.iconView.setVisibility(View.VISIBLE);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
            // Default listeners for the sender; group_shitout and group_join replace them when an
            // operator is present.
            holder.subtitleView.setOnClickListener(new SenderProfileClickListener(this, message));
            holder.avatarView.setOnClickListener(new OpenUserInfoClickListener(this, message));
            // The operator of the action may be null; only group_shitout and group_join read it.
            User user = message.getOperator();
            // Each case sets the visibility of the button and detail areas itself, because the
            // recycled holder keeps the last state. A type that is not listed reaches default,
            // which changes no visibility.
            switch (MessageType.parse(notify.getContent())) {
                // An application awaiting review: shows the yes/no pair and the applicant's
                // reason, or "无" (none) when the notice has no content.
                case group_apply: //申请加入团队
                    holder.pendingLayout.setVisibility(View.VISIBLE);
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.VISIBLE);
                    holder.reasonView.setVisibility(View.VISIBLE);
                    holder.resultLayout.setVisibility(View.GONE);
                    holder.whatView.setText("申请加入团队。");
                    holder.actionLayout.setVisibility(View.GONE);
                    if (message.getContent() != null) {
                        holder.reasonView.setText(message.getContent());
                    } else {
                        holder.reasonView.setText("无");
                    }
                    // Yes approves through ApplyAcceptListener; no goes to
                    // RejectReasonClickListener with the same notice, sender, record and holder.
                    holder.yesButton.setOnClickListener(new ApplyAcceptListener(this, message, sender, notify, holder));
                    holder.noButton.setOnClickListener(new RejectReasonClickListener(this, message, sender, notify, holder));
                    break;
                // A new team activity: shows the activity card with its cover image, or, when
                // there is no cover, a drawable URI built from StringUtils.getDefaultActivityIcon
                // for the activity type.
                case activity_create: //发布团队活动
                    holder.pendingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setVisibility(View.VISIBLE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    holder.whatView.setText("发布了一个团队活动");
                    holder.actionLayout.setVisibility(View.GONE);
                    if (message.getActivity().getCoverImage() != null) {
                        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_ACTIVITY, message.getActivity().getCoverImage()), holder.activityImageView);
                    } else {
                        imageLoader.displayImage("drawable://" + StringUtils.getDefaultActivityIcon(message.getActivity().getType()), holder.activityImageView);
                    }
                    holder.titleView.setText(message.getActivity().getName());
                    holder.resultLayout.setVisibility(View.GONE);
                    // Status comes from comparing now with start and end in epoch millis. With
                    // start 1000 and end 5000, now 3000 gives 进行中 (in progress), now 500 gives 报名中
                    // (signing up), and now 6000, or now exactly 1000, gives 已结束 (ended).
                    long time = message.getActivity().getStartTime().getTime();
                    long time1 = message.getActivity().getEndTime().getTime();
                    long time2 = DateUtils.now().getTime();
                    if (time2 < time) {
                        holder.summaryView.setText("报名中");
                        holder.summaryView.setBackgroundResource(R.drawable.message_trib_make_activity_comming);
                    } else if (time2 > time && time2 < time1) {
                        holder.summaryView.setText("进行中");
                        holder.summaryView.setBackgroundResource(R.drawable.message_trib_make_activity_ing);
                    } else {
                        holder.summaryView.setText("已结束");
                        holder.summaryView.setBackgroundResource(R.drawable.message_trib_make_activity_gone);
                    }
                    // The notice is stored as the card's tag for OpenActivityDetailClickListener,
                    // which is built from the adapter alone.
                    holder.rowLayout.setTag(message);
                    holder.rowLayout.setOnClickListener(new OpenActivityDetailClickListener(this));
                    break;
                // A refused application. The layout depends on whether the refused group is among
                // the locally stored groups: a match shows a state with the chat button, otherwise
                // the row shows a reason line and a 再次申请 (apply again) button.
                case group_apply_refused: //申请被拒绝
                    List<Group> list = localDao.getGroups();
                    if (list.size() != 0) {
                        // The inner break leaves only the for loop. Each non-matching group
                        // rebinds the apply-again state, and a later match overwrites it and stops
                        // the loop. So the result is the match state if any group id matches, and
                        // the apply-again state otherwise.
                        for (Group team : list) {
                            if (team.getId() == message.getGroup().getId()) {
                                holder.rowLayout.setVisibility(View.GONE);
                                holder.detailView.setVisibility(View.GONE);
                                holder.reasonView.setVisibility(View.GONE);
                                holder.whatView.setText("拒绝了你的申请！");
                                holder.actionLayout.setVisibility(View.GONE);
                                holder.pendingLayout.setVisibility(View.GONE);
                                holder.resultLayout.setVisibility(View.GONE);
                                holder.resultText.setVisibility(View.GONE);
                                holder.resultText.setText("已加入");
                                holder.actionButton.setVisibility(View.VISIBLE);
                                holder.actionButton.setOnClickListener(new OpenGroupChatClickListener(this, message));
                                break;
                            } else {
                                holder.pendingLayout.setVisibility(View.GONE);
                                holder.rowLayout.setVisibility(View.GONE);
                                holder.detailView.setVisibility(View.VISIBLE);
                                holder.reasonView.setVisibility(View.VISIBLE);
                                holder.resultLayout.setVisibility(View.GONE);
                                holder.actionLayout.setVisibility(View.GONE);
                                holder.whatView.setText("拒绝了你的申请！");
                                holder.detailView.setText("原因：");
                                if (message.getContent() != null) {
                                    holder.reasonView.setText(message.getContent());
                                } else {
                                    holder.reasonView.setText("无");
                                }
                                // actionLayout, hidden a few lines above, is shown again for the
                                // apply-again button. The notice goes in the button's tag because
                                // VerifyDialogClickListener is built from the adapter alone.
                                holder.actionLayout.setVisibility(View.VISIBLE);
                                holder.actionText.setText("再次申请");
                                holder.actionText.setTag(message);
                                holder.actionText.setOnClickListener(new VerifyDialogClickListener(this));
                            }
                        }
                    } else {
                        // With no stored groups the same apply-again state is built, but the
                        // button gets VerifyRequestClickListener instead of
                        // VerifyDialogClickListener.
                        holder.pendingLayout.setVisibility(View.GONE);
                        holder.rowLayout.setVisibility(View.GONE);
                        holder.detailView.setVisibility(View.VISIBLE);
                        holder.reasonView.setVisibility(View.VISIBLE);
                        holder.resultLayout.setVisibility(View.GONE);
                        holder.actionLayout.setVisibility(View.GONE);
                        holder.whatView.setText("拒绝了你的申请！");
                        holder.detailView.setText("原因：");
                        if (message.getContent() != null) {
                            holder.reasonView.setText(message.getContent());
                        } else {
                            holder.reasonView.setText("无");
                        }
                        holder.actionLayout.setVisibility(View.VISIBLE);
                        holder.actionText.setText("再次申请");
                        holder.actionText.setTag(message);
                        holder.actionText.setOnClickListener(new VerifyRequestClickListener(this));
                    }
                    break;
                // An invitation. If the invited group is already stored locally, the row shows the
                // joined state with a chat button; otherwise it shows 接受 (accept) and refuse
                // buttons.
                case group_invite: //邀请加入团队
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    holder.whatView.setText("邀请你加入团队!");
                    holder.actionLayout.setVisibility(View.GONE);
                    List<Group> groups = localDao.getGroups();
                    if (groups.size() != 0) {
                        // Same loop shape as above: break exits only the loop, so a match anywhere
                        // wins over the accept state set for earlier non-matching groups. Here the
                        // buttons use JoinGroupClickListener and InviteClickListener2.
                        for (Group group : groups) {
                            if (message.getGroup().getId() == (int) group.getId()) {
                                holder.pendingLayout.setVisibility(View.GONE);
                                holder.resultLayout.setVisibility(View.VISIBLE);
                                holder.resultText.setVisibility(View.GONE);
                                holder.resultText.setText("已加入");
                                holder.actionButton.setVisibility(View.VISIBLE);
                                holder.actionButton.setOnClickListener(new OpenGroupChatFromDetailClickListener(this, message));
                                break;
                            } else {
                                holder.pendingLayout.setVisibility(View.VISIBLE);
                                holder.resultLayout.setVisibility(View.GONE);
                                holder.yesButton.setVisibility(View.VISIBLE);
                                holder.yesButton.setText("接受");
                                holder.yesButton.setTag(message);
                                holder.yesButton.setOnClickListener(new JoinGroupClickListener(this, holder, message));
                                holder.noButton.setOnClickListener(new InviteClickListener2(this, message, sender, notify, holder));
                            }
                        }
                    } else {
                        // With no stored groups, accept uses AcceptInviteListener and refuse uses
                        // DisagreeInviteListener; this branch does not set yesButton's visibility.
                        holder.pendingLayout.setVisibility(View.VISIBLE);
                        holder.resultLayout.setVisibility(View.GONE);
                        holder.noButton.setOnClickListener(new DisagreeInviteListener(this, message, sender, notify, holder));
                        holder.yesButton.setText("接受");
                        // AcceptInviteListener and AcceptInviteSuccessCallback read the group from
                        // this tag, not from their message field.
                        holder.yesButton.setTag(message);
                        holder.yesButton.setOnClickListener(new AcceptInviteListener(this, holder, message));
                    }
                    break;
                // The reviewed-request cases show only a result label: 已通过 (approved) here and 已拒绝
                // (refused) in the two disagreed cases below, with the chat button hidden.
                case group_apply_agreed: //接受申请
                    holder.pendingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    holder.whatView.setText("申请加入团队。");
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.resultLayout.setVisibility(View.VISIBLE);
                    holder.resultText.setText("已通过");
                    holder.resultText.setVisibility(View.VISIBLE);
                    holder.actionButton.setVisibility(View.GONE);
                    break;
                // Removal from a team. When present, the operator replaces the sender's name,
                // avatar and listeners bound above. With no operator, the row shows 管理员
                // (administrator), an empty image URI and no name or avatar listeners.
                case group_shitout: //被踢出团队
                    holder.pendingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    if (user != null) {
                        if (TextUtils.isEmpty(localDao.getFriendName(user.getId()))) {
                            holder.subtitleView.setText(user.getName());
                        } else {
                            holder.subtitleView.setText(localDao.getFriendName(user.getId()));
                        }
                        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getAvatar()), holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                        holder.subtitleView.setOnClickListener(new MemberNameClickListener(this, user));
                        holder.avatarView.setOnClickListener(new MemberAvatarClickListener(this, user));
                    } else {
                        holder.subtitleView.setText("管理员");
                        imageLoader.displayImage("", holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                        holder.subtitleView.setOnClickListener(null);
                        holder.avatarView.setOnClickListener(null);
                    }

                    // The sender is the removed member. If that is the current user the text reads
                    // 把你移出了团队 (removed you from the team); otherwise the sender's name is
                    // formatted into "%s 被移出了团队" (was removed from the team).
                    if (sender.getId() == localDao.getUserId()) {
                        holder.whatView.setText("把你移出了团队");
                    } else {
                        holder.whatView.setText(String.format("%s 被移出了团队", sender.getName()));
                    }
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.resultLayout.setVisibility(View.GONE);
                    break;
                case group_apply_disagreed: //拒绝申请
                    holder.pendingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    holder.whatView.setText("申请加入团队。");
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.resultLayout.setVisibility(View.VISIBLE);
                    holder.resultText.setText("已拒绝");
                    holder.resultText.setVisibility(View.VISIBLE);
                    holder.actionButton.setVisibility(View.GONE);
                    break;
                case group_invite_disagreed: //拒绝邀请
                    holder.pendingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    holder.whatView.setText("邀请你加入团队!");
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.resultLayout.setVisibility(View.VISIBLE);
                    holder.resultText.setText("已拒绝");
                    holder.resultText.setVisibility(View.VISIBLE);
                    holder.actionButton.setVisibility(View.GONE);
                    break;
                // Team dissolved: only the 解散了团队 text is shown, and every action area is hidden.
                case group_delete: //团队解散
                    holder.pendingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    holder.whatView.setText("解散了团队！");
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.resultLayout.setVisibility(View.GONE);
                    holder.resultText.setText("已拒绝");
                    holder.actionButton.setVisibility(View.GONE);
                    break;
                // A join approval. With an operator, the operator's name, avatar and profile
                // listeners replace the sender's, and the result area is shown with only the chat
                // button. The loop below then decides the final visibility of that area.
                case group_join: //加入团队
                    holder.pendingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    if (user != null) {
                        if (TextUtils.isEmpty(localDao.getFriendName(user.getId()))) {
                            holder.subtitleView.setText(user.getName());
                        } else {
                            holder.subtitleView.setText(localDao.getFriendName(user.getId()));
                        }
                        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getAvatar()), holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
                        holder.subtitleView.setOnClickListener(new OpenPersonalInfoClickListener(this, user));
                        holder.avatarView.setOnClickListener(new OpenPersonalInfoAltClickListener(this, user));
                        holder.whatView.setText("通过了你的入群申请");
                        holder.actionLayout.setVisibility(View.GONE);
                        holder.resultLayout.setVisibility(View.VISIBLE);
                        holder.resultText.setVisibility(View.GONE);
                    }
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setOnClickListener(new OpenGroupChatFromListClickListener(this, message));
                    // The chat button area stays visible only while the user is still in this group
                    List<Group> teams = localDao.getGroups();
                    // A match shows the area and stops the loop, so any matching id wins over
                    // earlier non-matching groups. With no stored groups the loop does not run,
                    // and the visibility set above stands.
                    for (Group team : teams) {
                        if ((int) team.getId() == message.getGroup().getId()) {
                            holder.resultLayout.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            holder.resultLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                // A member left: the row shows only the text, with the action and result areas
                // hidden.
                case group_quit: //退出团队
                    holder.pendingLayout.setVisibility(View.GONE);
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.detailView.setVisibility(View.GONE);
                    holder.reasonView.setVisibility(View.GONE);
                    holder.whatView.setText("退出了团队!");
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.resultLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // The date label is HH:mm for today (for example 09:30), 昨天 (yesterday) plus HH:mm for
            // yesterday, and MM-dd HH:mm otherwise; a null time gives an empty label.
            // SimpleDateFormat uses the default locale and time zone.
            if(message.getTime() != null){
                if(DateUtils.isToday(resolveTime(message))){
                    holder.dateView.setText(new SimpleDateFormat("HH:mm").format(resolveTime(message)));
                }else if(DateUtils.isYesterday(resolveTime(message))){
                    holder.dateView.setText("昨天 " + new SimpleDateFormat("HH:mm").format(resolveTime(message)));
                }else{
                    holder.dateView.setText(new SimpleDateFormat("MM-dd").format(resolveTime(message)) + " " + new SimpleDateFormat("HH:mm").format(resolveTime(message)));
                }
            } else {
                holder.dateView.setText("");
            }

		    // The notice travels in the name view's tag because OpenGroupDetailClickListener takes
		    // only the adapter.
		    holder.nameView.setTag(message);
		    holder.nameView.setOnClickListener(new OpenGroupDetailClickListener(this));
        } else {
            // Cleared so a recycled row does not keep an earlier notice's texts or listeners.
            holder.nameView.setText("");
            holder.subtitleView.setText("");
            holder.whatView.setText("");
            holder.dateView.setText("");
            holder.nameView.setOnClickListener(null);
            holder.subtitleView.setOnClickListener(null);
            holder.avatarView.setOnClickListener(null);
            holder.pendingLayout.setVisibility(View.GONE);
            holder.rowLayout.setVisibility(View.GONE);
            holder.detailView.setVisibility(View.GONE);
            holder.reasonView.setVisibility(View.GONE);
            holder.actionLayout.setVisibility(View.GONE);
            holder.resultLayout.setVisibility(View.GONE);
        }

		// The same row view is returned whether it is fresh or recycled, with its holder still in
		// the tag.
		return convertView;
	}

    // Falls back to the current time when the notice carries no timestamp
    private java.util.Date resolveTime(Notice message) {
        // In getView every call sits inside the getTime() != null check, so there this returns the
        // notice's own time.
        return message.getTime() == null ? DateUtils.now() : message.getTime();
    }
}
