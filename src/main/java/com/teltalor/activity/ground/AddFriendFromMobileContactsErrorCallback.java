/*
 * Volley error listener for the contact load on the mobile add-friend screen. A 404 response is
 * handled like an empty success: the same type 0, type 1 and other-type branches run as in the
 * success listener, using whatever friendUsers already holds. On that path the search button is
 * bound through AddFriendFromMobileRetrySearchListener. Any other status, or no response at all,
 * closes the screen, shows a network error toast and dismisses the loading dialog.
 */
package com.teltalor.activity.ground;

import android.widget.ListView;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.adapter.ContactAdapter;

import java.util.Collections;

class AddFriendFromMobileContactsErrorCallback implements Response.ErrorListener {

    final AddFriendFromMobileActivity activity;

    AddFriendFromMobileContactsErrorCallback(AddFriendFromMobileActivity activity) {

        this.activity = activity;

    }

    /**
     * Errors with error.networkResponse set are handled by status; a null one is treated as a network failure.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        if (error.networkResponse != null) {

            // Here 404 is not treated as a failure: contacts are still marked against friendUsers,
            // which gets no new entries on this path.
            if (error.networkResponse.statusCode == 404) {

                activity.contactList = (ListView) activity.findViewById(R.id.groupList);

                if (activity.type == 0) {

                    activity.pendingContacts = AddFriendFromMobileActivity.markContactStatus(activity, activity.contacts,
                            activity.friendUsers);
                    Collections.sort(activity.pendingContacts, activity.dataHelper);

                    activity.contactList.setAdapter(new ContactAdapter(activity, activity.type,
                            activity.pendingContacts, activity.friendUsers, activity.dao.getFriendsByName(),
                            activity.unregisteredCount, activity.friendCount, activity.inviteCount));

                    activity.cancelView.setOnClickListener(new AddFriendFromMobileRetrySearchListener(this));
                    activity.loadingDialog.dismiss();

                } else if (activity.type == 1) {

                    activity.markReady(activity.groupId);

                } else {

                    activity.showToast("网络连接出错！");

                }

            } else {

                // Non-404 statuses use the same teardown as a missing response below: finish,
                // toast, then dismiss.
                activity.finish();
                activity.showToast("网络连接出错！");
                activity.loadingDialog.dismiss();

            }

        } else {

            activity.finish();
            activity.showToast("网络连接出错！");
            activity.loadingDialog.dismiss();

        }

    }
}
