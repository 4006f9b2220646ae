/*
 * Turns messages into UI updates on the thread this Handler is bound to. Message 1 shows a toast
 * that the address book has no data, dismisses the loading dialog and finishes. Message 2
 * dismisses the dialog and binds InviteContactsAdapter over the activity's contacts and name.
 * Other codes are ignored.
 */
package com.teltalor.activity.activity;

import android.os.Handler;
import android.os.Message;

import com.teltalor.adapter.InviteContactsAdapter;

class FindFriendHandler extends Handler {
    final FindFriendFromMobileActivity activity;

    FindFriendHandler(FindFriendFromMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.showToast("通讯录内没有数据");
            activity.loadingDialog.dismiss();
            activity.finish();
            break;
        case 2:
            activity.loadingDialog.dismiss();
            activity.contactList.setAdapter(new InviteContactsAdapter(activity, activity.contacts,
                    activity.activityName));
            break;
        }
    }
}
