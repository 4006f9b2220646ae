/*
 * Renders NotifyList conversation entries. Each row shows a name, a round avatar, an HTML-rendered
 * preview, and either an unread count or a formatted time. Tapping a row starts a chat via
 * ChatStartClickListener, and long-pressing opens a DeleteDialog whose delete button
 * DeleteClickListener3 handles. The dialog field is shared state: onLongClick sets it and the
 * delete listener dismisses it.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.dao.user.NotifyList;
import com.teltalor.util.DateUtils;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.teltalor.view.HtmlImageGetter;
import com.teltalor.view.dialog.DeleteDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MessageStrangerAdapter extends BaseAdapter implements View.OnLongClickListener {
    private LayoutInflater inflater;
    Context context;
    private List<NotifyList> messages;
    /**
     * Shared with DeleteClickListener3, which uses it to remove entries.
     */
    DataManager dao;
    DeleteDialog dialog;

    public MessageStrangerAdapter(Context context, List<NotifyList> messages) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.messages = messages;
        dao = DataManager.getInstance();

    }

    @Override
    public int getCount() {
        // A null list shows as empty instead of failing.
        return messages == null ? 0 : messages.size();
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
        MessageStrangerViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.message_stranger_item, null);
            viewHolder = new MessageStrangerViewHolder(this);
            viewHolder.who = (TextView) view.findViewById(R.id.who);
            viewHolder.what = (TextView) view.findViewById(R.id.what);
            viewHolder.head = (ImageView) view.findViewById(R.id.head);
            viewHolder.touch = (LinearLayout) view.findViewById(R.id.touch);
            viewHolder.whenView = (TextView) view.findViewById(R.id.when);
            viewHolder.unreadText = (TextView) view.findViewById(R.id.unread_text);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MessageStrangerViewHolder) view.getTag();
        }
        NotifyList message = messages.get(i);
        viewHolder.who.setText(message.getContent());
        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, message.getIcon()), viewHolder.head, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
        // The touch area carries the NotifyList, so the click and long-click handlers can read it
        // back from the view.
        viewHolder.touch.setTag(message);
        viewHolder.touch.setOnClickListener(new ChatStartClickListener(this));
        // When the DAO returns true for this title, the preview is prefixed with the
        // message_failed drawable. Its resource id goes into the img src, which HtmlImageGetter
        // receives when Html.fromHtml parses the tag.
        if (dao.hasUnreadMessages(message.getTitle())) {
            viewHolder.what.setText(Html.fromHtml(String.format("<img src=\"%d\"/>&nbsp;%s", R.drawable.message_failed, message.getUrl()), new HtmlImageGetter(context), null));
        } else {
            viewHolder.what.setText(Html.fromHtml(message.getUrl(), new HtmlImageGetter(context), null));
        }
        // A positive count hides the time and shows the count; otherwise the reverse. Both
        // visibilities are set each time, so a recycled row never shows both.
        if (message.getUnreadCount() > 0) {
            viewHolder.whenView.setVisibility(View.GONE);
            viewHolder.unreadText.setText("" + message.getUnreadCount());
            viewHolder.unreadText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unreadText.setVisibility(View.GONE);
            viewHolder.whenView.setVisibility(View.VISIBLE);
            if (message.getCreateTime() != null) {
                // The format depends on the date. Today gives "HH:mm", such as 09:30. Yesterday
                // gives the same time prefixed with the word for yesterday. Another year gives
                // "yyyy MM-dd". Any other day this year gives "MM-dd HH:mm".
                if (DateUtils.isToday(getTimeOrNow(message))) {
                    viewHolder.whenView.setText(new SimpleDateFormat("HH:mm").format(getTimeOrNow(message)));
                } else if (DateUtils.isYesterday(getTimeOrNow(message))) {
                    viewHolder.whenView.setText(new SimpleDateFormat("昨天 HH:mm").format(getTimeOrNow(message)));
                } else if (!DateUtils.isThisYear(getTimeOrNow(message))) {
                    viewHolder.whenView.setText(new SimpleDateFormat("yyyy MM-dd").format(getTimeOrNow(message)));
                } else {
                    viewHolder.whenView.setText(new SimpleDateFormat("MM-dd HH:mm").format(getTimeOrNow(message)));
                }
            } else {
                // Clears any time left from a recycled row.
                viewHolder.whenView.setText("");
            }
        }
        viewHolder.touch.setOnLongClickListener(this);
        return view;
        
    }

    /**
     * Returns the entry's creation time, or the current time when it is null.
     */
    private Date getTimeOrNow(NotifyList message) {
        return message.getCreateTime() == null ? DateUtils.now() : message.getCreateTime();
    }

    //删除回调
    private View.OnClickListener deleteListener = new DeleteClickListener3(this);

    @Override
    public boolean onLongClick(View view) {
        // Reads the NotifyList set as the tag in getView and hands its title to the dialog as the
        // deletion key.
        NotifyList o = (NotifyList) view.getTag();
        dialog = new DeleteDialog(context, deleteListener, o.getTitle());
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return true;
    }
}
