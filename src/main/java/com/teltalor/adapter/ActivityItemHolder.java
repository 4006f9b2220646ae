/*
 * Groups the view references of one feed row in one object so listeners and network callbacks can
 * reach them without looking the views up again. The constructor sets only the adapter link, so
 * every view field starts null and must be assigned before any listener that reads it runs, such
 * as ExpandTextLayoutListener reading the layout of contentText.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;

/**
 * Holds one row's views. Only imagesLayout is public; the other fields are package-private so
 * listeners and callbacks here can change them directly. ExpandTextLayoutListener toggles moreText
 * and DrinkCountCallback toggles clapAndCommentText.
 */
public class ActivityItemHolder {
	/**
	 * Adapter that owns this row; being final, the holder keeps pointing at the same adapter for
	 * as long as it exists.
	 */
	final BroadcastAdapter outer;

	public ActivityItemHolder(final BroadcastAdapter outer) {
		this.outer = outer;
	}

	public RelativeLayout imagesLayout;
	
	ImageView avatarIcon;
	TextView activityNameText;
	TextView activityStatusText;
	TextView userNameText;

	ImageView clapIcon;
	TextView shareText;
	TextView contentText;
	TextView moreText;
	
	LinearLayout twoImagesLayout;
	SquareImageView parent2Image1;
	ImageView parent2Image2;
	LinearLayout threeImagesLayout;
	SquareImageView parent3Image1;
	SquareImageView parent3Image2;
	SquareImageView parent3Image3;
	ImageView parent4Image2;
	TextView clapText;

	AspectRatioImageView contentImage;
	
	LinearLayout fourImagesLayout;
	SquareImageView parent4Image1;
	ImageView parent4Image4;
	LinearLayout fiveImagesLayout;
	SquareImageView parent4Image3;
	ImageView parent5Image2;

	LinearLayout clapLayout;
	LinearLayout commentLayout;
	
	LinearLayout sixImagesLayout;
	SquareImageView parent5Image1;
	SquareImageView parent5Image3;
	SquareImageView parent5Image4;
	LinearLayout textContentLayout;

	LinearLayout activityLayout;
	SquareImageView parent5Image5;
	SquareImageView parent6Image1;
	SquareImageView parent6Image2;
	SquareImageView parent6Image3;
	SquareImageView parent6Image4;
	SquareImageView parent6Image5;
	SquareImageView parent6Image6;

	ImageView dipIcon;
	TextView clapAndCommentText;
	TextView timeText;
}
