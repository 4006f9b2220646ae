/*
 * Volley error listener for album page loads that drops every error; unlike
 * AlbumSilentErrorCallback, it does not call listView.j().
 */
package com.teltalor.activity;

/**
 * Error listener that ignores the error
 */
class AlbumFailureCallback implements com.android.volley.Response.ErrorListener {
    final AlbumActivity activity;

    AlbumFailureCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
