/*
 * On success of the earlier step, builds a reset-password mail request for activity.account and
 * passes it to DzApplication.a. Replies go to ResetMailSentCallback and DismissErrorListener,
 * which reach the activity through this object.
 */
package com.teltalor.activity.login;

import com.android.volley.Response;
import com.teltalor.DzApplication;
import com.teltalor.api.ApiRequests;

import java.util.ArrayList;

class FindPasswordSuccessCallback2 implements Response.Listener<ArrayList<Integer>> {

    final FindPasswordActivity activity;

    FindPasswordSuccessCallback2(FindPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ArrayList<Integer> integers) {
        DzApplication.a(
                ApiRequests.sendResetPasswordMail(
                        activity.account,
                        new ResetMailSentCallback(this),
                        new DismissErrorListener(this)
                )
        );
    }
}
