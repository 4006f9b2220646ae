package com.teltalor.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches a MemberSelectAdapter row's views in the row tag, and the click listeners write to it
 * directly.
 */
public class MemberViewHolder {

    ///// 字段 /////

    final MemberSelectAdapter adapter;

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
    public MemberViewHolder(MemberSelectAdapter adapter){
        // 字段赋值
        this.adapter = adapter;
    }

}
