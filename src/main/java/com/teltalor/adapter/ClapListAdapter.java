/*
 * Lists the users who clapped, one row each with avatar, badge and display name. The name comes
 * from a friend name stored in DataManager for the clapper's user id, falling back to the user's
 * own name. Tapping the clapPeople area hands the Clap to ClapperClickListener, which opens that
 * user's profile.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltalor.R;
import com.teltalor.dao.DataManager;
import com.teltalor.model.Clap;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClapListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Clap> clappers;
    /**
     * Package-visible so that ClapperClickListener can start an activity from it.
     */
    Context context;
    private ImageLoader imageLoader;
    private DataManager preferences = DataManager.getInstance();

    public ClapListAdapter(Context context, List<Clap> clappers) {
        this.clappers = clappers;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return clappers.size();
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
        ClapListViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.clap_list_item, null);
            holder = new ClapListViewHolder(this);
            holder.dipView = (ImageView) convertView.findViewById(R.id.dip);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.userAvatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.userName);
            holder.clapPeopleLayout = (LinearLayout) convertView.findViewById(R.id.clapPeople);
            convertView.setTag(holder);
        } else {
            holder = (ClapListViewHolder) convertView.getTag();
        }

        Clap clap = clappers.get(position);
        // The URL is built for the plain avatar type but displayed with the round-avatar options.
        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, clap.getUser().getAvatar()), holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR_ROUND));
        // Setting both states keeps a recycled row from showing an earlier user's badge.
        if (clap.getUser().getAccessType() >= 1) {
            holder.dipView.setVisibility(View.VISIBLE);
        } else {
            holder.dipView.setVisibility(View.GONE);
        }
        // Prefer the friend name stored locally over the user's own name
        if (TextUtils.isEmpty(preferences.getFriendName(clap.getUserId()))) {
            holder.nameView.setText(clap.getUser().getName());
        } else {
            holder.nameView.setText(preferences.getFriendName(clap.getUserId()));
        }

        // A fresh listener is attached on every bind, replacing the one from the row's previous
        // Clap. Only the clapPeople layout responds to taps, not the whole row.
        holder.clapPeopleLayout.setOnClickListener(new ClapperClickListener(this, clap));
        return convertView;
    }


}
