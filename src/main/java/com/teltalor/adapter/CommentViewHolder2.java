/*
 * Holds the views of one comment_item row so CommentAdapter3 finds them once and reuses them when
 * a row is recycled.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** 评论视图容器 */
public class CommentViewHolder2 {

	public ImageView avatar;
	public TextView nameText;
	public TextView contentText;
	public TextView timeText,commentName,commentText;
	public RelativeLayout touchArea;
	ImageView dipIcon;
}
