/*
 * Click listener for the search button bound after a 404 contact load; it reaches state through
 * the parent error callback's activity. It hides the soft keyboard, keeps the pendingContacts
 * entries whose title contains the typed text, and shows them sorted in a new ContactAdapter. With
 * no match it shows a toast and leaves the list as it was.
 */
package com.teltalor.activity.ground;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.teltalor.adapter.ContactAdapter;
import com.teltalor.model.LabelSet;

import java.util.Collections;

class AddFriendFromMobileRetrySearchListener implements View.OnClickListener {

    final AddFriendFromMobileContactsErrorCallback parent;

    AddFriendFromMobileRetrySearchListener(AddFriendFromMobileContactsErrorCallback parent) {

        this.parent = parent;

    }

    @Override
    public void onClick(View arg0) {

        parent.activity.inputMethodManager.toggleSoftInputFromWindow(arg0.getWindowToken(), 0,
                InputMethodManager.HIDE_NOT_ALWAYS);
        String keyword = parent.activity.searchInput.getText().toString();
        // An empty keyword does nothing, so the list is not reset to all contacts.
        if (!TextUtils.isEmpty(keyword)) {

            parent.activity.addedContacts.clear();
            for (LabelSet contact : parent.activity.pendingContacts) {

                // contains is a case-sensitive substring test: "an" matches "Dan" but not "Anna".
                if (contact.getTitle().contains(keyword)) {

                    parent.activity.addedContacts.add(contact);

                }

            }
            if (parent.activity.addedContacts.size() == 0) {

                parent.activity.showToast("没有找到对应结果");

            } else {

                Collections.sort(parent.activity.addedContacts, parent.activity.dataHelper);
                parent.activity.contactList.setAdapter(new ContactAdapter(parent.activity, parent.activity.type, parent.activity.addedContacts,
                        parent.activity.friendUsers, parent.activity.dao.getFriendsByName(), parent.activity.unregisteredCount,
                        parent.activity.friendCount, parent.activity.inviteCount));

            }

        }

    }

}
