/*
 * Holds the widgets of one FriendInviteAdapter row, so getView can reach them through the row
 * view's tag instead of calling findViewById on each bind. The adapter fills the fields right
 * after inflation.
 */
package com.teltalor.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FriendViewHolder2 {

    ///// 字段 /////

    final FriendInviteAdapter adapter;

    LinearLayout itemLayout;
    ImageView avatarView;
    TextView nameView;
    TextView addedLabel;
    Button addButton;
    ImageView badgeView;


    ///// 功能函数 /////

    /**
     * 实例化
     */
    public FriendViewHolder2(FriendInviteAdapter adapter){
        // 字段赋值
        this.adapter = adapter;
    }
}
