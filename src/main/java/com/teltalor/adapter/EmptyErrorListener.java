/*
 * Volley error listener with an empty handler; any request given this listener ignores its
 * failures.
 */
package com.teltalor.adapter;

final class EmptyErrorListener implements com.android.volley.Response.ErrorListener {
    final EventAdapter adapter;

    EmptyErrorListener(EventAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
