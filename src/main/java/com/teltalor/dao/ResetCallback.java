package com.teltalor.dao;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ResetCallback implements Response.ErrorListener {

    final DataManager owner;

    ResetCallback(DataManager owner) {
        this.owner = owner;
    }

    /**
     * Clears the stored user id and token.
     *
     * @param error
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // This runs for every error passed in; the error itself is never inspected.
        owner.setUserId(0);
        owner.setToken("");
    }
}
