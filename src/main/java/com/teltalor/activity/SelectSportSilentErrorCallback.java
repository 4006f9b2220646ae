/*
 * Volley error listener for the sport list that does nothing: the grids keep their current
 * adapters and no message is shown.
 */
package com.teltalor.activity;

/**
 * Error listener that ignores the error
 */
class SelectSportSilentErrorCallback implements com.android.volley.Response.ErrorListener {
    final SendShowSelectSportActivity activity;

    SelectSportSilentErrorCallback(SendShowSelectSportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
