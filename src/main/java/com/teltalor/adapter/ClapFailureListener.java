/*
 * Volley error callback whose handler is empty, so a failed request it is attached to changes
 * neither the UI nor the data.
 */
package com.teltalor.adapter;

import com.android.volley.VolleyError;
import com.android.volley.Response;

class ClapFailureListener implements Response.ErrorListener {
    private final TopicListAdapter owner;

    ClapFailureListener(TopicListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }

}
