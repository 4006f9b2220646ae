/*
 * Finishes a friend request started by MemberSelectAdapter.addFriend. It shows a long success
 * toast and stores the requested profile through DataManager.saveFriend; the list of ids in the
 * response is never read.
 */
package com.teltalor.adapter;

import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.dao.DataManager;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class AddMemberSuccessListener implements Response.Listener<ArrayList<Integer>> {

    ///// 字段 /////

    final MemberSelectAdapter adapter;
    final UserProfile request;



    ///// 功能函数 /////

    /**
     * 实例化
     */
    AddMemberSuccessListener(MemberSelectAdapter adapter, UserProfile request){
        // 字段赋值
        this.adapter = adapter;
        this.request = request;
    }


    @Override
    public void onResponse(ArrayList<Integer> ids) {
        Toast.makeText(adapter.context, "添加成功！", Toast.LENGTH_LONG).show();
        // The profile saved is the one captured when the request was built, not anything taken
        // from the server's reply.
        DataManager.getInstance().saveFriend(request);
    }
}
