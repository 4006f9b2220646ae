/*
 * Binds a list of Comment2 objects to recycled comment_item rows, cutting the list to its first
 * three entries when previewMode is 1. For each row, getView picks the author's display name, adds
 * the reply target when the comment answers another one, formats the time relative to today, loads
 * the avatar through the shared ImageLoader and sets the row's visibility flags. The comment is
 * stored as the tag of the avatar, name and container views, and each of these gets a listener
 * built around this adapter. Row views are cached in a StadiumViewHolder kept on each row's tag.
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
import com.teltalor.model.Comment2;
import com.teltalor.dao.DataManager;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.dialog.DeleteDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rockerhieu.emojicon.EmojiconTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {

    /**
     * The caller's list itself is stored, not a copy; getCount and getView read it on every call,
     * so changes to it must match what the list view was last told.
     */
    private ArrayList<Comment2> comments;
    Context context;
    private final ImageLoader imageLoader;
    LayoutInflater inflater;
    DataManager userDao = DataManager.getInstance();
    DeleteDialog deleteDialog;
    GroupActionListener host;
    /**
     * Only the value 1 limits the row count; any other value shows every comment.
     */
    private int previewMode;

    public CommentAdapter(Context context, ArrayList<Comment2> comments, GroupActionListener host, int previewMode) {
        this.comments = comments;
        this.context = context;
        this.host = host;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoader.getInstance();

        this.previewMode = previewMode;
    }

    /**
     * With previewMode 1 this returns min(size, 3): five comments give 3 and two give 2; in any
     * other mode it returns the full size.
     */
    @Override
    public int getCount() {
        // In preview mode at most three comments are shown
        int size = 3;
        if (previewMode == 1) {
            if (comments.size() > 3) {
                size = 3;
            } else {
                size = comments.size();
            }
        } else {
            size = comments.size();
        }

        return size;
    }

    /**
     * Returns no item and id 0 for every position; getView reads the comments list directly by
     * position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        StadiumViewHolder holder;
        // A new row is inflated without a parent and its child views are cached in a holder on the
        // tag. A recycled row reuses that holder, so every view below must be set again for each
        // position, or values from an earlier comment would stay on screen.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.comment_item, null);
            holder = new StadiumViewHolder();

            holder.image = (ImageView) convertView.findViewById(R.id.imgMatch);
            holder.leftIcon = (ImageView) convertView.findViewById(R.id.dip);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.contentText = (EmojiconTextView) convertView.findViewById(R.id.content);
            holder.timeText = (TextView) convertView.findViewById(R.id.currentTime);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.touch);
            holder.commentText = (TextView) convertView.findViewById(R.id.comment_text);
            holder.commentNameText = (TextView) convertView.findViewById(R.id.comment_name);
            holder.divider = (ImageView) convertView.findViewById(R.id.line);

            convertView.setTag(holder);
        } else {
            holder = (StadiumViewHolder) convertView.getTag();
        }

        // The position must be below comments.size(), which getCount ensures in both modes.
        Comment2 comment = comments.get(position);

        // The friend name is looked up by the author id narrowed to int; a null or empty result
        // falls back to the author's own name.
        if (TextUtils.isEmpty(userDao.getFriendName((int) comment.getUser().getId()))) {
            holder.nameText.setText(comment.getUser().getName());
        } else {
            holder.nameText.setText(userDao.getFriendName((int) comment.getUser().getId()));
        }

        // The divider is hidden only when the whole list holds one comment; the row's position
        // does not matter.
        if (comments.size() == 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // A reply shows the highlighted name of the user it answers
        if (comment.getToId() != 0 && comment.getToComment() != null) {
            holder.commentText.setVisibility(View.VISIBLE);
            holder.commentNameText.setVisibility(View.VISIBLE);
            // text starts as the name of the replied-to comment's author and is replaced by that
            // user's friend name when the lookup gives a non-empty result, the same fallback used
            // for the row's own name.
            String text = "";
            String text1 = "";
            if (comment.getToComment() != null) {
                text = comment.getToComment().getUser().getName();
            }
            if (comment.getToComment() != null) {
                text1 = userDao.getFriendName((int) comment.getToComment().getUserId());
            }

            if (!TextUtils.isEmpty(userDao.getFriendName((int) comment.getToComment().getUserId()))) {
                text = text1;
            }
            String name = text + ":";

            // Only the name part is wrapped in a font tag and the colon follows it; for the name
            // Ann the HTML is " <font color='#0070ab'>Ann</font>:".
            holder.commentNameText.setText(Html.fromHtml(" " + name.replace(text, String.format("<font color='#0070ab'>%s</font>", text))));
            holder.contentText.setText(comment.getContent());
            // The listener receives this comment, so tapping the reply name acts on this row's
            // data.
            holder.commentNameText.setOnClickListener(new UserProfileClickListener(this, comment));
        } else {
            holder.commentText.setVisibility(View.GONE);
            holder.commentNameText.setVisibility(View.GONE);
            // A null content is shown as an empty string, so a recycled row does not keep another
            // comment's text.
            if (comment.getContent() == null) {
                holder.contentText.setText("");
            } else {
                holder.contentText.setText(comment.getContent());
            }
        }

        // Times that DateUtils reports as today or yesterday get a day label followed by HH:mm.
        // Older times show month-day and time with no year. A new SimpleDateFormat is built on
        // each bind.
        if (DateUtils.isToday(comment.getTime())) {
            holder.timeText.setText("今天" + new SimpleDateFormat("HH:mm").format(comment.getTime()));
        } else if (DateUtils.isYesterday(comment.getTime())) {
            holder.timeText.setText("昨天" + new SimpleDateFormat("HH:mm").format(comment.getTime()));
        } else {
            holder.timeText.setText(new SimpleDateFormat("MM-dd HH:mm").format(comment.getTime()));
        }
        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, comment.getUser().getAvatar()), holder.image, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
        // Author type 1 or higher shows the left icon. Lower types hide it, which also clears it
        // on recycled rows.
        if (comment.getUser().getType() >= 1) {

            holder.leftIcon.setVisibility(View.VISIBLE);
        } else {

            holder.leftIcon.setVisibility(View.GONE);
        }
        // The tags are reset on every bind so each view holds this row's comment and not one from
        // a recycled row.
        holder.image.setTag(comment);
        holder.image.setOnClickListener(new PersonClickListener(this));
        holder.nameText.setTag(comment);
        holder.nameText.setOnClickListener(new PersonalInfoClickListener3(this));

        holder.container.setTag(comment);

        // Same friend-name fallback as for nameText. It is passed as the title to the row listener
        // together with the comment id narrowed to int.
        String titleText = TextUtils.isEmpty(userDao.getFriendName((int) comment.getUser().getId())) ? comment.getUser().getName() : userDao.getFriendName((int) comment.getUser().getId());
        int activityId = (int) comment.getId();

        holder.container.setOnClickListener(new CommentRowClickListener(this, comment, titleText, activityId));
        return convertView;
    }
}
