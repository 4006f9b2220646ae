/*
 * Opens PersonalInfoActivity for the author of a comment shown by CommentAdapter. The clicked
 * view's tag must hold a Comment2: a missing tag or one of another type makes the cast or the
 * getter call throw. The comment's user id, cast to int, becomes the "userId" extra, and the
 * activity starts from the adapter's context.
 */
package com.teltalor.adapter;

import android.content.Intent;
import android.view.View;

import com.teltalor.activity.ground.PersonalInfoActivity;
import com.teltalor.model.Comment2;

class PersonClickListener implements View.OnClickListener {

    ///// 字段 /////

    final CommentAdapter adapter;


    ///// 功能函数 /////

    /**
     * 实例化
     */
    PersonClickListener(CommentAdapter adapter){

        // 字段赋值
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        Intent intent = new Intent();
        Comment2 comment2 = (Comment2) view.getTag();
        intent.putExtra("userId", (int)comment2.getUserId());
        intent.setClass(adapter.context, PersonalInfoActivity.class);
        adapter.context.startActivity(intent);
    }
}
