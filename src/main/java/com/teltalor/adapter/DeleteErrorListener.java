/*
 * Volley error listener for the delete request with an empty handler, so a failure shows nothing
 * and reloads nothing.
 */
package com.teltalor.adapter;

final class DeleteErrorListener implements com.android.volley.Response.ErrorListener {
    final DeleteConfirmClickListener owner;

    DeleteErrorListener(DeleteConfirmClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
