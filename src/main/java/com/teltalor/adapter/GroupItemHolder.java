/*
 * Caches the widgets of one MyGroupsAdapter child row: icon, badge, name, type, introduction and
 * two count labels. getChildView finds them through the view's tag after the first inflation.
 */
package com.teltalor.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GroupItemHolder {

    ///// 字段 /////

    final MyGroupsAdapter adapter;

    LinearLayout itemLayout;
    ImageView groupIcon;
    ImageView badgeView;
    TextView nameView;
    TextView typeView;
    TextView introductionView;
    TextView activityNumView;
    TextView memberNumView;


    ///// 功能函数 /////

    /**
     * 实例化
     */
    public GroupItemHolder(MyGroupsAdapter adapter) {
        // 字段赋值
        this.adapter = adapter;
    }
}
