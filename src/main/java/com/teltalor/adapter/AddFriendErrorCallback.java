/*
 * Error listener for the addFriend request. It picks a toast message from the HTTP status of the
 * failed response, and treats status 407 as a completed add.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.Toast;

class AddFriendErrorCallback implements com.android.volley.Response.ErrorListener {
    final AddFriendClickListener parent;

    AddFriendErrorCallback(AddFriendClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // A null error.networkResponse is shown as no connection to the server.
        if (error.networkResponse == null)
            Toast.makeText(parent.adapter.context, "无法连接至服务器", Toast.LENGTH_SHORT).show();
        else if (error.networkResponse.statusCode == 407) {
            // For 407 the row takes the same added state as in AddFriendSuccessCallback. The flag
            // is stored and the button is swapped for the "已添加" label. Unlike the success path, no
            // user-info request follows.
            Toast.makeText(parent.adapter.context, "添加成功！", Toast.LENGTH_SHORT).show();
            // Writing the flag lets getView redraw the row as added after recycling.
            parent.adapter.addedFlags.put(parent.position, true);
            parent.holder.addButton.setVisibility(View.GONE);
            parent.holder.addedText.setVisibility(View.VISIBLE);
            parent.holder.addedText.setText("已添加");
        } else if (error.networkResponse.statusCode == 404)
            Toast.makeText(parent.adapter.context, "用户不存在", Toast.LENGTH_SHORT).show();
        else if (error.networkResponse.statusCode == 502)
            Toast.makeText(parent.adapter.context, "服务器错误", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(parent.adapter.context, "添加失败！", Toast.LENGTH_SHORT).show();
    }
}
