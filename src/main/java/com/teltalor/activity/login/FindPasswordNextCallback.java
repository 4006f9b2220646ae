/*
 * After the mobile-number check succeeds, replaces the fragment in R.id.container with a
 * ResetPasswordFragment whose "number" argument is activity.account.
 */
package com.teltalor.activity.login;

import java.util.ArrayList;

import android.os.Bundle;

import com.android.volley.Response;
import com.teltalor.R;
import com.teltalor.register.ResetPasswordFragment;

class FindPasswordNextCallback implements Response.Listener<ArrayList<Integer>> {

    final FindPasswordSuccessCallback parent;

    FindPasswordNextCallback(FindPasswordSuccessCallback findPasswordSuccessCallback) {
        parent = findPasswordSuccessCallback;
    }

    @Override
    public void onResponse(ArrayList<Integer> result) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle bundle = new Bundle();
        // account is read when the response arrives, so it must still hold the number that was
        // checked.
        bundle.putString("number", parent.activity.account);
        fragment.setArguments(bundle);
        // No back-stack entry is added, so back leaves the activity instead of returning to the
        // earlier fragment.
        parent.activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
