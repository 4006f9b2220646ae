/*
 * Opens an input dialog asking for a rejection reason on a group-application row. The entered text
 * goes to RejectReasonListener, which sends the review; its callbacks then update this row.
 */
package com.teltalor.adapter;

import android.view.View;

import com.teltalor.view.dialog.InputDialog;

class RejectReasonClickListener implements View.OnClickListener {

    final GroupViewHolder2 holder;

    final com.teltalor.model.UserInfo member;

    final com.teltalor.dao.user.Notify userDao;

    final com.teltalor.model.Notice item;

    final TribeMessageAdapter owner;

    /**
     * The notice, member, notification and holder are kept here so that RejectReasonListener and
     * its callbacks can reach them through owner.
     */
    RejectReasonClickListener(TribeMessageAdapter owner, com.teltalor.model.Notice item, com.teltalor.model.UserInfo member, com.teltalor.dao.user.Notify userDao, GroupViewHolder2 holder) {
        this.owner = owner;
        this.item = item;
        this.member = member;
        this.userDao = userDao;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // After the context come the title, the hint, a 20-character limit, a true flag, and the
        // callback that receives the text.
        new InputDialog(owner.context, "输入拒绝理由", "20字以内", 20, true, new RejectReasonListener(
                this)).show();
    }
}
