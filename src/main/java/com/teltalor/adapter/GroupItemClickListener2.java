/*
 * Opens GroupDetailActivity for the group in a MyGroupsAdapter child row. The activity starts from
 * the adapter's context with the group id, narrowed from long to int, as "groupId" and a fixed
 * "flag" extra of 1.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.dao.user.Group;

class GroupItemClickListener2 implements View.OnClickListener {

    ///// 字段 /////

    final MyGroupsAdapter adapter;
    final Group group;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    GroupItemClickListener2(MyGroupsAdapter adapter, Group group){
        // 字段赋值
        this.adapter = adapter;
        this.group = group;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, GroupDetailActivity.class);
        intent.putExtra("groupId", Long.valueOf(group.getId()).intValue());
        intent.putExtra("flag", 1);
        adapter.context.startActivity(intent);
    }
}
