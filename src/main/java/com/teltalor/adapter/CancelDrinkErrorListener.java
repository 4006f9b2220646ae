/*
 * Volley error listener with an empty handler, so a failed request changes no item state and no
 * view.
 */
package com.teltalor.adapter;

final class CancelDrinkErrorListener implements com.android.volley.Response.ErrorListener {
    final EventAdapter adapter;

    CancelDrinkErrorListener(EventAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
