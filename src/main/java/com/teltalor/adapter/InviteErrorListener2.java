/*
 * Reports a failed invite request from InviteClickListener with a long toast on the adapter's
 * context, reached through the click listener. The error is not examined, and the row's state is
 * left at 1.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class InviteErrorListener2 implements Response.ErrorListener {

    ///// 字段 /////

    final InviteClickListener clickListener;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    InviteErrorListener2(InviteClickListener clickListener){

        // 字段赋值
        this.clickListener = clickListener;
    }


    @Override
    public void onErrorResponse(VolleyError networkError) {
        Toast.makeText(clickListener.adapter.context, "添加失败，请检查网络！", Toast.LENGTH_LONG).show();

    }
}
