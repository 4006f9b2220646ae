package com.teltalor.activity.ground;

import android.view.View;

import com.a.a.ac;
import com.a.a.w;

class PersonalDetailsAddErrorCallback implements w {

    final PersonalDetailsActivity activity;

    PersonalDetailsAddErrorCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void a(ac error) {

        // A null error.a gets the connection-failure message.
        if (error.a == null) {

            activity.showToast("无法连接至服务器");

        } else if (error.a.a == 407) {

            activity.showToast("添加成功！");
            activity.reduceButton.setVisibility(View.VISIBLE);
            activity.plusButton.setVisibility(View.GONE);

        } else if (error.a.a == 404) {

            activity.showToast("用户不存在！");

        } else if (error.a.a == 502) {

            activity.showToast("服务器错误");

        } else {
            activity.showToast("添加失败");
        }

    }
}
