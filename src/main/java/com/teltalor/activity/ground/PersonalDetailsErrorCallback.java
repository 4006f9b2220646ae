package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class PersonalDetailsErrorCallback implements w {

    final PersonalDetailsActivity activity;

    PersonalDetailsErrorCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    /**
     * Any failure is treated like an empty result: message, then close.
     */
    @Override
    public void a(ac error) {

        activity.showToast("数据错误，请确认该用户是否存在");
        activity.finish();

    }
}
