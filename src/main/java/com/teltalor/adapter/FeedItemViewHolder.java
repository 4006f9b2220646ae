package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

/**
 * Holds the row views for EventAdapter. Listeners keep a reference to this holder so that
 * responses can update the row: contentView and moreView drive the "more" link, and drinkText
 * shows the clap and comment counts.
 */
class FeedItemViewHolder {
    SquareImageView photo1;
    ImageView icon1;
    SquareImageView photo2;
    SquareImageView photo3;
    SquareImageView photo4;
    LinearLayout layout1;
    SquareImageView photo5;
    SquareImageView photo6;
    SquareImageView photo7;
    SquareImageView photo8;
    SquareImageView photo9;
    SquareImageView photo10;
    TextView moreView;
    LinearLayout layout2;
    TextView text1;
    TextView text2;
    ImageView icon2;
    LinearLayout layout3;
    LinearLayout layout4;
    LinearLayout layout5;
    LinearLayout layout6;
    public RelativeLayout root;
    public TextView nameView;
    TextView text3;
    TextView text4;
    TextView text5;
    LinearLayout layout7;
    TextView text6;
    ImageView icon3;
    LinearLayout layout8;
    TextView drinkText;
    EmojiconTextView contentView;
    AspectRatioImageView picture;
    LinearLayout layout9;
    SquareImageView photo11;
    ImageView icon4;
    LinearLayout layout10;
    SquareImageView photo12;
    SquareImageView photo13;
    SquareImageView photo14;
    LinearLayout layout11;
    SquareImageView photo15;
    SquareImageView photo16;
    ImageView icon5;
    ImageView icon6;
    LinearLayout layout12;
    final EventAdapter adapter;

    FeedItemViewHolder(EventAdapter adapter) {
        this.adapter = adapter;
    }
}
