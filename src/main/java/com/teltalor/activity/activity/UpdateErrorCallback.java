/*
 * On a failed activity update, hides the progress overlay, makes the action view clickable again
 * and shows an update-failed toast; nothing is set on activityInfo or the result.
 */
package com.teltalor.activity.activity;

import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.teltalor.R;

class UpdateErrorCallback implements Response.ErrorListener {

    final ActivityUpdateActivity activity;

    UpdateErrorCallback(ActivityUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress closes and the save can be tried again.
        activity.findViewById(R.id.progressLayout).setVisibility(View.GONE);
        activity.findViewById(R.id.action).setClickable(true);
        activity.showToast("修改失败");
    }
}
