package com.teltalor.dao;

import com.a.a.ac;
import com.a.a.w;

class ResetCallback implements w {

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
    public void a(ac error) {
        // This runs for every error passed in; the error itself is never inspected.
        owner.setUserId(0);
        owner.setToken("");
    }
}
