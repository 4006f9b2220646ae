package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.SquareImageView;

/**
 * Holds one row's views. Only root is public; the other fields are package-private so listeners
 * and callbacks here can change them directly. ExpandTextLayoutListener toggles moreText and
 * DrinkCountCallback toggles likeCountText.
 */
public class ActivityItemHolder {
	final BroadcastAdapter outer;

	public ActivityItemHolder(final BroadcastAdapter outer) {
		this.outer = outer;
	}

	public RelativeLayout root;
	
	ImageView avatarIcon;
	TextView nameText;
	TextView timeText;
	TextView dateText;

	ImageView typeIcon;
	TextView titleText;
	TextView contentText;
	TextView moreText;
	
	LinearLayout rowA;
	SquareImageView photoA;
	ImageView iconB;
	LinearLayout rowJ;
	SquareImageView photoK;
	SquareImageView photoL;
	SquareImageView photoM;
	ImageView iconC;
	TextView countText;

	AspectRatioImageView contentImage;
	
	LinearLayout rowD;
	SquareImageView photoE;
	ImageView iconF;
	LinearLayout rowRr;
	SquareImageView photoS;
	ImageView iconT;

	LinearLayout rowRS;
	LinearLayout rowRT;
	
	LinearLayout rowRR;
	SquareImageView photoRR;
	SquareImageView photoRS;
	SquareImageView photoRT;
	LinearLayout rowRRS;

	LinearLayout rowY;
	SquareImageView photoG;
	SquareImageView photoH;
	SquareImageView photoI;
	SquareImageView photoN;
	SquareImageView photoO;
	SquareImageView photoP;
	SquareImageView photoV;

	ImageView likeIcon;
	TextView likeCountText;
	TextView commentCountText;
}
