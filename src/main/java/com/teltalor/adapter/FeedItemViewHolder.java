/*
 * Holds the views of one event feed row, so the adapter and its listeners can reach them without
 * looking them up again. The constructor sets only the adapter; every other field starts null
 * until assigned. DrinkCountResponseListener writes into drinkText. EllipsisExpandLayoutListener
 * reads contentView and shows, hides or wires moreView.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;
import com.rockerhieu.emojicon.EmojiconTextView;

class FeedItemViewHolder {
    SquareImageView parent2Image1;
    ImageView topicImage;
    SquareImageView parent3Image1;
    SquareImageView parent3Image2;
    SquareImageView parent3Image3;
    LinearLayout noArticles;
    SquareImageView parent4Image1;
    SquareImageView parent4Image3;
    SquareImageView parent5Image1;
    SquareImageView parent5Image3;
    SquareImageView parent5Image4;
    SquareImageView parent5Image5;
    /**
     * Its visibility and click handler are set by EllipsisExpandLayoutListener after each layout
     * pass.
     */
    TextView moreView;
    LinearLayout articleParent;
    TextView topicName;
    TextView topicTime;
    ImageView parent2Image2;
    LinearLayout parent2;
    LinearLayout parent3;
    LinearLayout parent4;
    LinearLayout parent5;
    public RelativeLayout imagesLayout;
    public TextView shareView;
    TextView day;
    TextView month;
    TextView time;
    LinearLayout clapLayout;
    TextView clapText;
    ImageView parent4Image2;
    LinearLayout commentLayout;
    /**
     * Set to the clap and comment counts by DrinkCountResponseListener, or hidden when both are
     * zero.
     */
    TextView drinkText;
    /**
     * Its text Layout is read to detect an ellipsis on the fifth line.
     */
    EmojiconTextView contentView;
    AspectRatioImageView parent1Image1;
    LinearLayout parent6;
    SquareImageView parent6Image1;
    ImageView parent4Image4;
    LinearLayout textContentLayout;
    SquareImageView parent6Image2;
    SquareImageView parent6Image3;
    SquareImageView parent6Image4;
    LinearLayout newsParent;
    SquareImageView parent6Image5;
    SquareImageView parent6Image6;
    ImageView parent5Image2;
    ImageView clapImage;
    LinearLayout noNews;
    /**
     * The only field set at construction; it links the holder to its EventAdapter.
     */
    final EventAdapter adapter;

    FeedItemViewHolder(EventAdapter adapter) {
        this.adapter = adapter;
    }
}
