/*
 * Confirms a successful invite request from InviteClickListener with a long toast on the adapter's
 * context, reached through the click listener; the response object is not read.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;

class InviteSuccessListener2 implements Response.Listener<Object> {

    ///// 字段 /////

    final InviteClickListener clickListener;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    InviteSuccessListener2(InviteClickListener clickListener){
        // 字段赋值
        this.clickListener = clickListener;
    }


    @Override
    public void onResponse(Object o) {
        Toast.makeText(clickListener.adapter.context, "已向对方发出邀请。", Toast.LENGTH_LONG).show();
    }
}
