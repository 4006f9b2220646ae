/*
 * List adapter for recommended users. Each row shows an avatar, a name and a source line chosen by
 * the user's weight, followed by either an add button or an "已添加" label. Added state is kept per
 * position in addedFlags, which the add callbacks write and getView reads on every bind. This
 * keeps recycled rows correct. Tapping the button sends an add request; tapping the row opens the
 * user's profile.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.user.Recommend;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewFriendsAdapter extends BaseAdapter {

    private List<Recommend> users;
    /**
     * Maps list position to added state. SparseBooleanArray.get returns false for any missing key,
     * so positions beyond the initial fill also read as not added.
     */
    SparseBooleanArray addedFlags = new SparseBooleanArray();
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    Context context;

    //构造方法
    public NewFriendsAdapter(Context context, List<Recommend> users) {
        this.context = context;
        this.users = users;
        this.inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();

        // Fills one false entry per user present at construction time, for example keys 0 to 4 for
        // five users.
        for (int i = 0; i < users.size(); i++) {
            addedFlags.put(i, false);
        }
    }

    @Override
    public int getCount() {
        return users.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        NewFriendViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ground_new_friends_item, null);
            holder = new NewFriendViewHolder(this);
            holder.avatar = (ImageView) convertView.findViewById(R.id.contactImg);
            holder.nameText = (TextView) convertView.findViewById(R.id.teltaLorName);
            holder.addedText = (TextView) convertView.findViewById(R.id.isAdd);
            holder.sourceText = (TextView) convertView.findViewById(R.id.from);
            holder.addButton = (Button) convertView.findViewById(R.id.add);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.userItem);

            convertView.setTag(holder);
        } else {
            holder = (NewFriendViewHolder) convertView.getTag();
        }

        final Recommend user = users.get(position);

        // The avatar URL is built from the user's image path and shown with round avatar display
        // options.
        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, user.getImageUrl()),holder.avatar, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
        holder.nameText.setText(user.getTitle());

        // A null or 0 weight is shown as a phone-contacts source. Weights 1 to 4 map to the four
        // social sources below. Any other weight sets no text, so a recycled row keeps its
        // previous source line.
        if (user.getWeight() == null || user.getWeight() == 0) {
            holder.sourceText.setText(String.format("来自手机通讯录：%s", user.getLinkUrl()));
        } else {
            switch (user.getWeight()) {
                case 1:
                    holder.sourceText.setText(String.format("来自新浪微博：%s", user.getLinkUrl()));
                    break;
                case 2:
                    holder.sourceText.setText(String.format("来自qq好友：%s", user.getLinkUrl()));
                    break;
                case 3:
                    holder.sourceText.setText(String.format("来自腾讯微博：%s", user.getLinkUrl()));
                    break;
                case 4:
                    holder.sourceText.setText(String.format("来自人人网：%s", user.getLinkUrl()));
                    break;
            }
        }

        // Keeps the button from being focusable, so it does not take focus from the row.
        holder.addButton.setFocusable(false);
        // The state is re-applied on every bind because the holder may have shown another position
        // before.
        if (addedFlags.get(position)) {
            holder.addButton.setVisibility(View.GONE);
            holder.addedText.setVisibility(View.VISIBLE);
            holder.addedText.setText("已添加");
        } else {
            holder.addButton.setVisibility(View.VISIBLE);
            holder.addedText.setVisibility(View.GONE);
        }

        // set event listener
        holder.addButton.setOnClickListener(new AddFriendClickListener(this, user, position, holder));
        // The row body opens the user's profile, separately from the add button's listener above.
        holder.itemLayout.setOnClickListener(new FriendItemClickListener(this, user));

        return convertView;
    }
}
