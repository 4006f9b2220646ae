/*
 * Cached child views for one topic row of TopicListAdapter, filled once per inflated row and
 * reused when the row is recycled. The listeners in this package work on it: ClapListCallback
 * styles the clap views and summary, and ExpandTextLayoutListener2 reads contentText's layout to
 * toggle textView1.
 */
package com.teltalor.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;

class TopicViewHolder {
    final TopicListAdapter owner;

    TopicViewHolder(TopicListAdapter owner) {
        this.owner = owner;
    }

    LinearLayout linearLayout1;
    ImageView imageView1;
    SquareImageView squareImage1;
    SquareImageView squareImage2;
    SquareImageView squareImage3;
    ImageView imageView2;
    LinearLayout linearLayout2;
    SquareImageView squareImage4;
    ImageView imageView3;
    SquareImageView squareImage5;
    SquareImageView squareImage6;
    SquareImageView squareImage7;
    LinearLayout linearLayout3;
    SquareImageView squareImage8;
    SquareImageView squareImage9;
    SquareImageView squareImage10;
    SquareImageView squareImage11;
    SquareImageView squareImage12;
    SquareImageView squareImage13;
    GridView imageGrid;
    public RelativeLayout relativeLayout1;
    public LinearLayout linearLayout8;
    public TextView textView1;
    TextView textView2;
    TextView textView3;
    ImageView imageView4;
    TextView textView4;
    TextView textView5;
    /**
     * clapLayout, clapIcon, clappedText and clapperSummary are restyled together by
     * ClapListCallback on every clap list response, in both the clapped and unclapped states.
     */
    LinearLayout clapLayout;
    ImageView clapIcon;
    TextView clappedText;
    LinearLayout linearLayout4;
    LinearLayout linearLayout5;
    ImageView imageView5;
    TextView clapperSummary;
    TextView textView6;
    /**
     * Checked for a five-line, ellipsized layout before textView1 is shown as its expand button.
     */
    TextView contentText;
    RelativeLayout relativeLayout2;
    AspectRatioImageView coverImage;
    LinearLayout linearLayout6;
    SquareImageView squareImage14;
    ImageView imageView6;
    LinearLayout linearLayout7;
    SquareImageView squareImage15;
    SquareImageView squareImage16;
}
