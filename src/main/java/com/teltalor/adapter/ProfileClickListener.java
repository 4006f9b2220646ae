/*
 * Opens PersonalInfoActivity for the user in a MemberSelectAdapter row when the row is tapped. It
 * passes member.getId() as the "userId" extra and starts the activity from the adapter's context;
 * getView creates a new one on every bind.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.User;

class ProfileClickListener implements View.OnClickListener {

    ///// 字段 /////

    final MemberSelectAdapter adapter;
    final User member;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    ProfileClickListener(MemberSelectAdapter adapter, User member){

        // 字段赋值
        this.adapter = adapter;
        this.member = member;
    }


    @Override
    public void onClick(View view) {
        adapter.context.startActivity(new Intent(adapter.context, PersonalInfoActivity.class)
                .putExtra("userId", member.getId()));
    }
}
