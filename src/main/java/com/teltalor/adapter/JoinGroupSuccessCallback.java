/*
 * Completes a successful group join: it toasts the joined group's name and stores the returned
 * group through localDao. It shows the result layout with an action button that opens group chat,
 * then finishes the current activity and starts GroupDetailActivity. The name and id come from the
 * Notice tagged on the clicked view, not from the listener's item.
 */
package com.teltalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.teltalor.activity.ground.GroupDetailActivity;

class JoinGroupSuccessCallback implements com.android.volley.Response.Listener<Object> {

    final JoinGroupClickListener owner;

    final View view;

    JoinGroupSuccessCallback(JoinGroupClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onResponse(Object object) {
        Toast.makeText(owner.owner.context, "您已成功加入 " + ((com.teltalor.model.Notice) view.getTag())
                .getGroup().getName(), Toast.LENGTH_SHORT).show();
        // The response is cast to Group, so the request must deliver a Group object, or this line
        // throws ClassCastException.
        owner.owner.localDao.saveGroup((com.teltalor.model.Group) object);
        owner.holder.pendingLayout.setVisibility(View.GONE);
        owner.holder.resultLayout.setVisibility(View.VISIBLE);
        owner.holder.resultText.setVisibility(View.GONE);
        owner.holder.resultText.setText("已加入");
        owner.holder.actionButton.setVisibility(View.VISIBLE);
        owner.holder.actionButton.setOnClickListener(new OpenGroupChatAfterJoinClickListener(this));
        ((Activity) owner.owner.context).finish();

        // This runs after finish() on the same context; finish() only marks the activity to close,
        // so starting GroupDetailActivity from it here still works.
        Intent intent = new Intent();
        intent.putExtra("groupId", ((com.teltalor.model.Notice) view.getTag()).getGroup().getId());
        intent.setClass(owner.owner.context, GroupDetailActivity.class);
        owner.owner.context.startActivity(intent);
    }
}
