/*
 * Shows a row of clapper avatars, at most six, each loaded through the Universal Image Loader. A
 * badge is shown when the user's access type is at least 1. Cells reuse their views through a
 * ClapAvatarViewHolder stored as the view tag.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.teltalor.R;
import com.teltalor.model.Clap;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ClapAvatarAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<Clap> cities;
    private Context context;
    private ImageLoader imageLoader;

    public ClapAvatarAdapter(Context context, List<Clap> cities) {
        this.inflater = LayoutInflater.from(context);
        this.cities = cities;
        this.context = context;
        imageLoader = ImageLoader.getInstance();
    }

    // Shows at most six avatars
    @Override
    public int getCount() {
        // Example: 4 claps give 4 cells and 10 claps give 6, so only the first six entries are
        // ever bound.
        return cities.size() <= 6 ? cities.size() : 6;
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
        ClapAvatarViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the root layout params of clap_avatar_item are not
            // applied.
            convertView = inflater.inflate(R.layout.clap_avatar_item, null);
            holder = new ClapAvatarViewHolder(this);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.dipView = (ImageView) convertView.findViewById(R.id.dip);
            convertView.setTag(holder);
        } else {
            holder = (ClapAvatarViewHolder) convertView.getTag();
        }
        // Both the avatar URL and the display options come from ImageUrls for the avatar type.
        imageLoader.displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_AVATAR, cities.get(position).getUser().getAvatar()), holder.avatarView, ImageUrls.getDisplayOptions(ImageType.TYPE_IMAGE_AVATAR));
        // Both branches set the visibility, because a recycled cell keeps the previous value.
        if (cities.get(position).getUser().getAccessType() >= 1) {
            holder.dipView.setVisibility(View.VISIBLE);
        } else {
            holder.dipView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
