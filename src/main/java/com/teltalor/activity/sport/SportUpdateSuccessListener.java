/*
 * Handles a successful sport update from MineSportActivity: it posts the submitted ids through
 * EventBus as an IntList, shows a success toast and closes the screen. The UserProfile list in the
 * reply is not read.
 */
package com.teltalor.activity.sport;

import com.android.volley.Response;
import com.teltalor.event.IntList;
import com.teltalor.model.UserProfile;

import java.util.ArrayList;

class SportUpdateSuccessListener implements
        Response.Listener<ArrayList<UserProfile>> {

    final MineSportActivity activity;
    /**
     * This is the merged list whose contents were sent as sport_ids, so subscribers receive
     * exactly the ids that were sent.
     */
    final ArrayList selectedIds;

    SportUpdateSuccessListener(MineSportActivity activity, ArrayList selectedIds){
        this.activity = activity;
        this.selectedIds = selectedIds;
    }

    @Override
    public void onResponse(ArrayList<UserProfile> response) {
        de.greenrobot.event.EventBus.getDefault().post(new IntList(selectedIds));
        activity.showToast("修改成功");
        activity.finish();
    }

}
