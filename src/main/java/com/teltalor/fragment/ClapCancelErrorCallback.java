/*
 * Receives a failed unclap request and runs no code, so the clap button keeps its current look.
 */
package com.teltalor.fragment;

class ClapCancelErrorCallback implements com.android.volley.Response.ErrorListener {
    final ShowPhotoFragment owner;

    ClapCancelErrorCallback(ShowPhotoFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
