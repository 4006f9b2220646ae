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

/**
 * Caches the views of one ShowListAdapter row, so lookups run only when a row is inflated. The
 * fields are package-private and filled by the adapter. Which fields get set depends on the layout
 * that row uses.
 */
public class GroundViewHolder implements Serializable{
	
	/**
	 * Holder belongs to this adapter.
	 */
	final ShowListAdapter owner;
	
	public GroundViewHolder(ShowListAdapter adapter){
		this.owner = adapter;
	}
	
	AspectRatioImageView ratioImage;
	RelativeLayout headerLayout;
	CircleImageView avatar;
	TextView titleText;
	TextView subtitleText;
	LinearLayout bottomRow;
	TextView joinCountText;
	LinearLayout mediaRow;
	ImageView playIcon;
	LinearLayout commentRow;
	TextView hintText;
	TextView descriptionText;
	LinearLayout rowPhotos;
	LinearLayout dateText;
	LinearLayout rootRow;
	TextView timeText;
	SquareImageView photo1;
	SquareImageView photo2;
	SquareImageView photo3;
	SquareImageView photo4;
	SquareImageView photo5;
	SquareImageView photo6;
	SquareImageView photo7;
	SquareImageView photo8;
	SquareImageView photo9;
	SquareImageView photo10;
	SquareImageView photo11;
	SquareImageView photo12;
	SquareImageView commentCount;
	SquareImageView rowDetail;
	ImageView statusIcon;
	TextView locationText;
	GridView photoGrid;
	LinearLayout statusRow;
	ImageView sportText;
	SquareImageView avatarView;
	TextView likeText;
	LinearLayout actionRow;
	LinearLayout footerRow;
	TextView capacityText;
	ImageView icon;
	LinearLayout headerRow;
	ImageView genderIcon;
	TextView nameText;
	LinearLayout rowTags;
	SquareImageView mainPhoto;
	ImageView thumbA;
	ImageView thumbB;
}
