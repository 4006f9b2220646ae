/*
 * Backs a list of activity notifications. Each Notify row carries a JSON payload in its url field,
 * and getView parses it into a ChatMessage with one shared Gson instance. The row is then filled
 * according to the message subject: activity comment, comment reply, sign-up or recommendation.
 * Each subject sets the row's wording, colours and a whole-row click listener, and every parsed
 * message also gets listeners on the user name and activity name. The listener classes read the
 * package-visible context field to start screens, so it must stay set for as long as the adapter
 * is in use.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.R;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.Notify;
import com.teltalor.model.ChatMessage;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.List;

public class ActivityMessageAdapter extends BaseAdapter {

    /**
     * Package-visible so the click listener classes in this package can start activities from it.
     */
    Context context;
    private List<Notify> items;
    private final ImageLoader imageLoader;

    private DataManager userDataManager;   // 用户数据仓库

    private LayoutInflater inflater;

    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(java.sql.Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter()).create();

    public ActivityMessageAdapter(Context context,
                                  List<Notify> items) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.userDataManager = DataManager.getInstance();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        // The row count comes straight from the backing list, which is read with no null check, so
        // items must be non-null.
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; getView reads the Notify from items directly instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {

        ActivityViewHolder2 vh;
        // Child views are looked up only when a new row is inflated. A recycled row reuses the
        // holder kept in its tag, so its views keep whatever an earlier row set unless this row
        // overwrites it.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_message_activity_item,
                    null);
            vh = new ActivityViewHolder2();
            vh.content = (TextView) view.findViewById(R.id.content);
            vh.time = (TextView) view.findViewById(R.id.time);
            vh.userName = (TextView) view.findViewById(R.id.user_name);
            vh.at = (TextView) view.findViewById(R.id.at);
            vh.activityName = (TextView) view.findViewById(R.id.activity_name);
            vh.doWhat = (TextView) view.findViewById(R.id.do_what);
            vh.touch = (LinearLayout) view.findViewById(R.id.touch);

            view.setTag(vh);
        } else {
            vh = (ActivityViewHolder2) view.getTag();
        }

        Notify notify = this.items.get(i);

        ChatMessage chatMessage = null;
        try {
            // A payload that fails to parse is logged and leaves chatMessage null. The row is then
            // returned unchanged, with whatever a recycled view already showed.
            chatMessage = gson.fromJson(notify.getUrl(), ChatMessage.class);
        } catch (JsonParseException e) {
            Log.e("1111111111111111111111", notify.getUrl());
        }
        // A subject matched by none of the four branches changes no text, so a recycled row keeps
        // its earlier wording.
        if (chatMessage != null) {
            // The comment and reply branches show the activity-name and action views. They differ
            // only in the action text ("posted a comment" versus "replied to your comment") and in
            // the listener class.
            if ("ACTIVITY_COMMENT".equals(chatMessage.getSubject())) {
                vh.doWhat.setVisibility(View.VISIBLE);
                vh.activityName.setVisibility(View.VISIBLE);
                vh.userName.setText(chatMessage.getFromUser().getName());
                vh.at.setText("在活动");
                vh.activityName.setText("#" + chatMessage.getActivity().getName() + "#");
                vh.doWhat.setText("发表了评论：");
                vh.content.setText(chatMessage.getActivityComment().getContent());
                // A new formatter is built on each bind and shows only hour and minute, e.g.
                // 14:05, with no date.
                vh.time.setText(new SimpleDateFormat("HH:mm")
                        .format(chatMessage.getTime()));
                vh.content.setTextColor(Color.parseColor("#000000"));
                vh.touch.setOnClickListener(new CommentClickListener3(this, chatMessage));
                vh.content.setTextColor(Color
                        .parseColor("#000000"));
                vh.doWhat.setTextColor(Color
                        .parseColor("#a8a8a8"));
            } else if ("ACTIVITY_COMMENT_REPLY".equals(chatMessage.getSubject())) {
                vh.doWhat.setVisibility(View.VISIBLE);
                vh.activityName.setVisibility(View.VISIBLE);
                vh.userName.setText(chatMessage.getFromUser().getName());
                vh.at.setText("在活动");
                vh.activityName.setText("#" + chatMessage.getActivity().getName() + "#");
                vh.doWhat.setText("回复了你的评论：");
                vh.content.setTextColor(Color
                        .parseColor("#000000"));
                vh.content.setText(chatMessage.getActivityComment().getContent());
                vh.time.setText(new SimpleDateFormat("HH:mm").format(chatMessage
                        .getTime()));
                vh.touch.setOnClickListener(new CommentReplyClickListener(this, chatMessage));
                vh.content.setTextColor(Color
                        .parseColor("#000000"));
                vh.doWhat.setTextColor(Color
                        .parseColor("#a8a8a8"));
            } else if ("USER_SIGN_ACTIVITY"
                    .equals(chatMessage.getSubject())) {
                // Sign-up rows hide the action and activity-name views. They put the activity
                // name, wrapped in #, into content instead and draw it in #007FFF.
                vh.doWhat.setVisibility(View.GONE);
                vh.activityName.setVisibility(View.GONE);
                vh.userName.setText(chatMessage.getFromUser().getName());
                vh.at.setText("报名了你的活动:");
                vh.content.setText("#" + chatMessage.getActivity().getName()
                        + "#");
                vh.time.setText(new SimpleDateFormat("HH:mm").format(chatMessage
                        .getTime()));
                vh.content.setTextColor(Color
                        .parseColor("#007FFF"));
                vh.touch.setOnClickListener(new SignClickListener(this, chatMessage));
            } else if ("RECOMMEND_ACTIVITY"
                    .equals(chatMessage.getSubject())) {
                // Recommendation rows hide the same two views and show the message content. The
                // empty-string prefix turns that content into a String.
                vh.doWhat.setVisibility(View.GONE);
                vh.activityName.setVisibility(View.GONE);
                vh.userName.setText(chatMessage.getFromUser().getName());
                vh.at.setText("推荐了活动");
                vh.content.setText(""
                        + chatMessage.getContent());
                vh.time.setText(new SimpleDateFormat("HH:mm").format(chatMessage
                        .getTime()));
                vh.content.setTextColor(Color
                        .parseColor("#000000"));
                vh.touch.setOnClickListener(new RecommendClickListener(this, chatMessage));
            }
            // These two listeners are attached for every parsed message, whatever its subject. The
            // activity-name listener is set even where that view was just hidden.
            vh.userName.setOnClickListener(new UserClickListener2(this, chatMessage));
            vh.activityName.setOnClickListener(new ActivityClickListener2(this, chatMessage));
        }

        return view;
    }
}
