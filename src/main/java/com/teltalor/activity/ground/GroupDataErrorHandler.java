/*
 * On any Volley error, shows a toast suggesting the group may have been disbanded, then finishes
 * GroupDetailsActivity.
 */
package com.teltalor.activity.ground;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class GroupDataErrorHandler implements Response.ErrorListener {

    final GroupDetailsActivity activity;

    GroupDataErrorHandler(GroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("数据错误，请确认该团队是否被解散");
        activity.finish();
    }
}
