/*
 * Holds the views of one list row so they can be filled without repeated lookups. icon is
 * package-private; the other fields are public.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class OrderViewHolder {
    public TextView title;
    public TextView commentName;
    public TextView time;
    public TextView subtitle;
    public TextView commentText;
    public ImageView avatar;
    ImageView icon;
    public RelativeLayout container;

}
