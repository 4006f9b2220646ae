package com.teltalor.adapter;

import android.widget.Toast;

class AddResponseListener implements com.a.a.w {
    final ContactAdapter owner;

    AddResponseListener(ContactAdapter mobileFriendAdapter1) {
        owner = mobileFriendAdapter1;
    }

    @Override
    public void a(com.a.a.ac error) {
        // error.a.a is read only after error.a is checked for null. Codes other than 407, 404 and
        // 502 fall through to the generic "Add failed!" toast.
        if (error.a == null)
            Toast.makeText(owner.context, "无法连接至服务器", Toast.LENGTH_SHORT).show();
        else if (error.a.a == 407)
            Toast.makeText(owner.context, "添加成功！", Toast.LENGTH_SHORT).show();
        else if (error.a.a == 404)
            Toast.makeText(owner.context, "用户不存在", Toast.LENGTH_SHORT).show();
        else if (error.a.a == 502)
            Toast.makeText(owner.context, "服务器错误", Toast.LENGTH_SHORT).show();
        else {
            Toast.makeText(owner.context, "添加失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
