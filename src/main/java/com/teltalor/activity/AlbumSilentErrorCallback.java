package com.teltalor.activity;

/**
 * Error listener that only ends the refresh
 */
class AlbumSilentErrorCallback implements com.android.volley.Response.ErrorListener {
    final AlbumActivity activity;

    AlbumSilentErrorCallback(AlbumActivity activity) {
        this.activity = activity;
    }

    /**
     * The refresh ends; the screen keeps whatever it already shows.
     */
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        activity.listView.j();
    }
}
