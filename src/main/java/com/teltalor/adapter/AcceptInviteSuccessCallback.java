/*
 * Handles a successful invite acceptance. It confirms with a toast, stores the returned group
 * locally and switches the row to its joined state with a chat button, then finishes the current
 * screen and opens the group's detail screen.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.teltalor.activity.ground.GroupDetailActivity;
import com.teltalor.model.Group;
import com.teltalor.model.Notice;

class AcceptInviteSuccessCallback implements Response.Listener<Object> {
    final AcceptInviteListener parent;
    final View view;

    AcceptInviteSuccessCallback(AcceptInviteListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onResponse(Object response) {
        // The group name is read from the tag of the clicked accept button, so that tag must still
        // hold the Notice when the response arrives.
        Toast.makeText(parent.adapter.context, "您已成功加入 " + ((Notice) view.getTag()).getGroup().getName(), Toast.LENGTH_SHORT).show();
        // The response is cast to Group; any other response type throws ClassCastException before
        // the row changes.
        parent.adapter.localDao.saveGroup((Group) response);
        parent.holder.pendingLayout.setVisibility(View.GONE);
        parent.holder.resultLayout.setVisibility(View.VISIBLE);
        parent.holder.resultText.setVisibility(View.GONE);
        parent.holder.resultText.setText("已加入");
        parent.holder.actionButton.setVisibility(View.VISIBLE);
        parent.holder.actionButton.setOnClickListener(new OpenChatListener(this));
        ((Activity) parent.adapter.context).finish();
        Intent intent = new Intent();
        intent.putExtra("groupId", ((Notice) view.getTag()).getGroup().getId());
        intent.setClass(parent.adapter.context, GroupDetailActivity.class);
        parent.adapter.context.startActivity(intent);
    }
}
