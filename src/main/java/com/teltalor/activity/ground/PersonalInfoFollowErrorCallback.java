package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PersonalInfoFollowErrorCallback implements Response.ErrorListener {

    final PersonalInfoActivity activity;

    PersonalInfoFollowErrorCallback(PersonalInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error.networkResponse gets the connection message; 407 shows the success text but changes no
        // buttons, flags or stored friends.
        if (error.networkResponse == null) {

            activity.showToast("无法连接至服务器");

        } else if (error.networkResponse.statusCode == 407) {

            activity.showToast("关注成功！");

        } else if (error.networkResponse.statusCode == 404) {

            activity.showToast("用户不存在！");

        } else if (error.networkResponse.statusCode == 502) {

            activity.showToast("服务器错误");

        } else {

            activity.showToast("关注失败");

        }

    }
}
