package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class PersonalInfoUnfollowErrorCallback implements w {

    final PersonalInfoActivity activity;

    PersonalInfoUnfollowErrorCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    /**
     * Failure only shows a message; buttons and stored friends stay unchanged.
     */
    @Override
    public void a(ac error) {

        activity.showToast("取消关注失败！");

    }
}
