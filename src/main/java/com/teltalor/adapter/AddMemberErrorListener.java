/*
 * Shows a short toast on the MemberSelectAdapter's context when the friend request queued by
 * addFriend fails. The row's check state is not touched, so a row set to 2 by the click stays
 * "已添加" whatever the outcome.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class AddMemberErrorListener implements Response.ErrorListener {

    ///// 字段 /////

    final MemberSelectAdapter adapter;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    AddMemberErrorListener(MemberSelectAdapter adapter){

        // 字段赋值
        this.adapter = adapter;
    }


    @Override
    public void onErrorResponse(VolleyError networkError) {
        // When networkError.networkResponse is null the no-connection message is shown. Otherwise
        // networkError.networkResponse.statusCode selects the message.
        if(networkError.networkResponse == null){
            Toast.makeText(adapter.context, "无法连接至服务器", Toast.LENGTH_SHORT).show();
        }
        else if(networkError.networkResponse.statusCode == 407){
            Toast.makeText(adapter.context, "添加成功！", Toast.LENGTH_SHORT).show();
        }
        else if(networkError.networkResponse.statusCode == 404){
            Toast.makeText(adapter.context, "用户不存在", Toast.LENGTH_SHORT).show();
        }
        else if(networkError.networkResponse.statusCode == 502){
            Toast.makeText(adapter.context, "服务器错误", Toast.LENGTH_SHORT).show();
        }
        else{
            // Any status not matched above, with a response present, falls through to the generic
            // "添加失败！" message.
            Toast.makeText(adapter.context, "添加失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
