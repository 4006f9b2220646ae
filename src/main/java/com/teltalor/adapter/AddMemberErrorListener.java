package com.teltalor.adapter;

import android.widget.Toast;

import com.a.a.ac;
import com.a.a.w;

class AddMemberErrorListener implements w {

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
    public void a(ac networkError) {
        // When networkError.a is null the no-connection message is shown. Otherwise
        // networkError.a.a selects the message.
        if(networkError.a == null){
            Toast.makeText(adapter.context, "无法连接至服务器", Toast.LENGTH_SHORT).show();
        }
        else if(networkError.a.a == 407){
            // A value of 407 shows the same text as a success, but nothing is saved to DataManager
            // on this path.
            Toast.makeText(adapter.context, "添加成功！", Toast.LENGTH_SHORT).show();
        }
        else if(networkError.a.a == 404){
            Toast.makeText(adapter.context, "用户不存在", Toast.LENGTH_SHORT).show();
        }
        else if(networkError.a.a == 502){
            Toast.makeText(adapter.context, "服务器错误", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(adapter.context, "添加失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
