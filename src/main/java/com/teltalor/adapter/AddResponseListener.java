package com.teltalor.adapter;

import android.widget.Toast;

class AddResponseListener implements com.android.volley.Response.ErrorListener {
    final ContactAdapter owner;

    AddResponseListener(ContactAdapter mobileFriendAdapter1) {
        owner = mobileFriendAdapter1;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // error.networkResponse.statusCode is read only after error.networkResponse is checked for null. Codes other than 407, 404 and
        // 502 fall through to the generic "Add failed!" toast.
        if (error.networkResponse == null)
            Toast.makeText(owner.context, "无法连接至服务器", Toast.LENGTH_SHORT).show();
        else if (error.networkResponse.statusCode == 407)
            Toast.makeText(owner.context, "添加成功！", Toast.LENGTH_SHORT).show();
        else if (error.networkResponse.statusCode == 404)
            Toast.makeText(owner.context, "用户不存在", Toast.LENGTH_SHORT).show();
        else if (error.networkResponse.statusCode == 502)
            Toast.makeText(owner.context, "服务器错误", Toast.LENGTH_SHORT).show();
        else {
            Toast.makeText(owner.context, "添加失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
