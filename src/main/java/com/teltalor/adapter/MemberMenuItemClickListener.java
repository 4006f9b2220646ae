/*
 * Acts on a tap in a member-management menu by sending a group request for the member held by the
 * parent MemberManagerMenuListener. Position 0 sends a removal and position 1 sends a set-admin
 * request, each with the adapter's groupFlag and the member's id, queued through
 * DzApplication.addRequest. Any other position does nothing. The result listeners receive this
 * object so they can reach the adapter's context.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

class MemberMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MemberManagerMenuListener parent;

    MemberMenuItemClickListener(final MemberManagerMenuListener listener) {
        this.parent = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
            long l) {
        // The switch works on the tapped row index, so the menu must list removal first and set
        // admin second.
        switch (i) {
            case 0:
                // remove group member
            	DzApplication.addRequest(ApiRequests.removeGroupMemberWithResult(parent.adapter.groupFlag, parent.member.getId(),
                		new MemberMenuRemoveSuccessListener(this), new MemberMenuRemoveErrorListener(this)));
            	break;
            case 1:
            	// set group admin
            	DzApplication.addRequest(ApiRequests.setGroupAdmin(parent.adapter.groupFlag, parent.member.getId(),
            			new SetAdminSuccessListener(this), new SetAdminErrorListener(this)));
            	break;
            default:
                break;
        }
    }
}
