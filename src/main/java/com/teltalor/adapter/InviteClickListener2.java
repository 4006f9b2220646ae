/*
 * Sends a review request for a group invite when the row is tapped. InviteSuccessCallback updates
 * the stored notification and the row's views on success, and InviteFailedCallback shows a toast
 * on failure. The listener keeps the row's notice, member, notification and holder so both
 * callbacks can reach them through owner.
 */
package com.teltalor.adapter;

import static com.teltalor.api.ApiRequests.reviewGroupMember;

import android.view.View;

import com.teltalor.DzApplication;

class InviteClickListener2 implements View.OnClickListener {

    final GroupViewHolder2 holder;

    final com.teltalor.model.UserInfo member;

    final com.teltalor.dao.user.Notify userDao;

    final com.teltalor.model.Notice item;

    final TribeMessageAdapter owner;

    InviteClickListener2(TribeMessageAdapter owner, com.teltalor.model.Notice item, com.teltalor.model.UserInfo member, com.teltalor.dao.user.Notify userDao, GroupViewHolder2 holder) {
        this.owner = owner;
        this.item = item;
        this.member = member;
        this.userDao = userDao;
        this.holder = holder;
    }

    @Override
    public void onClick(final View v) {
        // The arguments, in order, are the notice's group id, the local user id from the adapter's
        // localDao, 0, the member id cast to int, and an empty string.
        DzApplication.addToRequestQueue(
                reviewGroupMember(item.getGroup().getId(),
                        owner.localDao.getUserId(),
                        0,
                        (int) member.getId(),
                        "",
                        new InviteSuccessCallback(this), new InviteFailedCallback(this)));

    }
}
