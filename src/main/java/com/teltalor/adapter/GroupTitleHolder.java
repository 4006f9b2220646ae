/*
 * Caches the title TextView of a MyGroupsAdapter section header so getGroupView can reuse recycled
 * header views.
 */
package com.teltalor.adapter;

import android.widget.TextView;

public class GroupTitleHolder {

    ///// 字段 /////

    final MyGroupsAdapter adapter;

    TextView titleView;


    ///// 功能函数 /////

    /**
     * 实例化
     */
    public GroupTitleHolder(MyGroupsAdapter adapter){
        this.adapter = adapter;
    }

}
