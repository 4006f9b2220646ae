package com.teltalor.activity.ground;

import com.a.a.ac;
import com.a.a.w;

class PersonalInfoFollowErrorCallback implements w {

    final PersonalInfoActivity activity;

    PersonalInfoFollowErrorCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void a(ac error) {

        // A null error.a gets the connection message; 407 shows the success text but changes no
        // buttons, flags or stored friends.
        if (error.a == null) {

            activity.showToast("无法连接至服务器");

        } else if (error.a.a == 407) {

            activity.showToast("关注成功！");

        } else if (error.a.a == 404) {

            activity.showToast("用户不存在！");

        } else if (error.a.a == 502) {

            activity.showToast("服务器错误");

        } else {

            activity.showToast("关注失败");

        }

    }
}
