/*
 * Handles a menu that offers only removal. Tapping position 0 queues a request to remove the
 * parent's member from the group named by the adapter's groupFlag, and the result goes to
 * RemoveOnlySuccessListener or RemoveOnlyErrorListener. Taps on other positions are ignored.
 */
package com.teltalor.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

class RemoveOnlyMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MemberManagerMenuListener parent;

    RemoveOnlyMenuItemClickListener(final MemberManagerMenuListener listener) {
        this.parent = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i,
            long l) {
        switch (i) {
            case 0:
                // remove group member
            	DzApplication.addRequest(ApiRequests.removeGroupMemberWithResult(parent.adapter.groupFlag, parent.member.getId(),
                		new RemoveOnlySuccessListener(this), new RemoveOnlyErrorListener(this)));
                break;
            default:
                break;
        }
    }
}
