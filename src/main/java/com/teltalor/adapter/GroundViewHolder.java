/*
 * Holds the views of one ground feed row together with the ShowListAdapter that owns it. Callbacks
 * such as SetTextCallback and UnknownTextCallback keep a holder so they can write into that row's
 * cityText when a request finishes. The view fields are package-private, so only classes in this
 * package fill or read them; every field except owner starts as null until assigned.
 */
package com.teltalor.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teltalor.view.AspectRatioImageView;
import com.teltalor.view.CircleImageView;
import com.teltalor.view.SquareImageView;

import java.io.Serializable;

public class GroundViewHolder implements Serializable{
	
	/**
	 * The adapter this row belongs to, fixed at construction.
	 */
	final ShowListAdapter owner;
	
	public GroundViewHolder(ShowListAdapter adapter){
		this.owner = adapter;
	}
	
	AspectRatioImageView ratioImage;
	RelativeLayout headerLayout;
	CircleImageView avatar;
	TextView cityText;
	TextView timeText;
	LinearLayout bottomRow;
	TextView userNameText;
	LinearLayout mediaRow;
	ImageView parent2Image2;
	LinearLayout activityShowLayout;
	TextView moreText;
	TextView wholeText;
	LinearLayout rowPhotos;
	LinearLayout parent4;
	LinearLayout textContentLayout;
	TextView clapText;
	SquareImageView photo1;
	SquareImageView photo2;
	SquareImageView photo3;
	SquareImageView photo4;
	SquareImageView photo5;
	SquareImageView photo6;
	SquareImageView photo7;
	SquareImageView photo8;
	SquareImageView photo9;
	/**
	 * Twelve numbered photo slots, photo1 through photo12, in addition to the separately named
	 * images.
	 */
	SquareImageView photo10;
	SquareImageView photo11;
	SquareImageView photo12;
	SquareImageView parent4Image1;
	SquareImageView parent4Image3;
	ImageView parent4Image2;
	TextView activityNameText;
	GridView clapAvatarGrid;
	LinearLayout commentLayout;
	ImageView parent4Image4;
	SquareImageView parent3Image3;
	TextView clapNumText;
	LinearLayout actionRow;
	LinearLayout footerRow;
	TextView commentNumText;
	ImageView icon;
	LinearLayout clapLayout;
	ImageView parent5Image2;
	TextView contentText;
	LinearLayout parent5;
	SquareImageView mainPhoto;
	ImageView dipIcon;
	ImageView sportTypeIcon;
}
