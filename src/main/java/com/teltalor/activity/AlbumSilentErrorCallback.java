package com.teltalor.activity;

/**
 * Error listener that ignores the error
 */
class AlbumSilentErrorCallback implements com.android.volley.Response.ErrorListener {
    final AlbumActivity activity;

    AlbumSilentErrorCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are ignored. The screen keeps whatever it already shows.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
