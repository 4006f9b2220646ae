package com.teltalor.activity.ground;

import com.a.a.x;

/**
 * Whatever the response holds, it is ignored; each reply raises offset by one.
 */
class MemberCountIncrementCallback implements x<Object> {

    final GroupDetailsActivity activity;

    MemberCountIncrementCallback(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        activity.offset++;
    }
}
