/*
 * Volley error listener for adding a friend from the details screen; it maps the HTTP status to a
 * toast. Status 407 counts as an added friend and swaps the plus button for the reduce button.
 * Unlike the success listener, it saves nothing to the local friend table.
 */
package com.teltalor.activity.ground;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class PersonalDetailsAddErrorCallback implements Response.ErrorListener {

    final PersonalDetailsActivity activity;

    PersonalDetailsAddErrorCallback(PersonalDetailsActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // A null error.networkResponse gets the connection-failure message.
        if (error.networkResponse == null) {

            activity.showToast("无法连接至服务器");

        } else if (error.networkResponse.statusCode == 407) {

            activity.showToast("添加成功！");
            activity.reduceButton.setVisibility(View.VISIBLE);
            activity.plusButton.setVisibility(View.GONE);

        } else if (error.networkResponse.statusCode == 404) {

            activity.showToast("用户不存在！");

        } else if (error.networkResponse.statusCode == 502) {

            activity.showToast("服务器错误");

        } else {
            // Any unlisted status, for example 500, falls to the generic add-failed toast.
            activity.showToast("添加失败");
        }

    }
}
