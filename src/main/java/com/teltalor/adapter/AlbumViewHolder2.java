/*
 * Caches the thumbnail, title and info views of one album row so AlbumAdapter can reuse them.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AlbumViewHolder2 {
    final AlbumAdapter owner;

    ImageView imageView;
    TextView titleView;
    TextView infoView;

    public AlbumViewHolder2(AlbumAdapter albumAdapter1)
    {
        owner = albumAdapter1;
    }
}
