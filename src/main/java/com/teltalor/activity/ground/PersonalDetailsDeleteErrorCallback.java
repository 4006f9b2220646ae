package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class PersonalDetailsDeleteErrorCallback implements w {

    final PersonalDetailsActivity activity;

    PersonalDetailsDeleteErrorCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    /**
     * Failure only shows a message; the screen and buttons stay unchanged.
     */
    @Override
    public void a(ac error) {

        activity.showToast("删除好友失败！");

    }
}
