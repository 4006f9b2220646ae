package com.teltalor.view.dialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Volley error handler that makes a CostDialog's next button clickable again, the failure-side
 * counterpart of BookingCountCallback's final step.
 */
class ResetClickableCallback implements Response.ErrorListener {
    final CostDialog dialog;

    ResetClickableCallback(CostDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        dialog.nextButton.setClickable(true);
    }
}
