/*
 * Chains the next step of password recovery: on success it queues checkMobileAvailable for
 * activity.account, and both listeners reach the activity through this object.
 */
package com.teltalor.activity.login;

import java.util.ArrayList;

import com.android.volley.Response;
import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

class FindPasswordSuccessCallback implements Response.Listener<ArrayList<Integer>> {

    final FindPasswordActivity activity;

    FindPasswordSuccessCallback(FindPasswordActivity a) {
        activity=a;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        DzApplication.addRequest(ApiRequests.checkMobileAvailable(activity.account, new FindPasswordNextCallback(this), new FindPasswordErrorCallback(this)));
    }
}
