/*
 * Backs a list of image paths from which the user picks one picture. getView binds each path to a
 * recycled row, ticks the box of the path equal to selectedPath, and attaches an image listener
 * and a box listener. Both listeners return the tapped path as the result of the hosting
 * ChoosePicActivity and then finish it.
 */
package com.teltalor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.teltalor.R;
import com.teltalor.util.ImageType;
import com.teltalor.util.ImageUrls;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ChoosePicAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    ArrayList<String> paths;
    Context context;
    /**
     * Compared with each path by equals to decide which row shows a ticked box; the row listeners
     * reassign it.
     */
    String selectedPath;

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public ChoosePicAdapter(Context context, ArrayList<String> paths, String selectedPath) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.paths = paths;
        this.selectedPath = selectedPath;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ChoosePicViewHolder holder;
        // A null convert view means a new row: it is inflated once and its holder is stored in the
        // view tag, so recycled rows skip the findViewById lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.choose_pic_item, null);
            holder = new ChoosePicViewHolder(this);
            holder.image = (ImageView) view.findViewById(R.id.img_activity_cover);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check_box);
            view.setTag(holder);
        } else {
            holder = (ChoosePicViewHolder) view.getTag();
        }

        // The box is set in both branches because a recycled row may still show the tick from the
        // path it held before.
        if (paths.get(position).equals(selectedPath)) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        ImageLoader.getInstance().displayImage(ImageUrls.getImageUrl(ImageType.TYPE_IMAGE_SPORT_SMALL, paths
                .get(position)), holder.image, ImageUrls
                .getDisplayOptions(ImageType.TYPE_IMAGE_SHOW));

        // New listeners are created on every bind so they carry this row's position, not the
        // position the recycled view showed last.
        holder.image.setOnClickListener(new PicSelectClickListener(this, holder, position));
        holder.checkBox.setOnClickListener(new PicCheckClickListener(this, holder, position));

        return view;
    }


}
