/*
 * Stand-in for the short name under which the app calls Volley's Response.ErrorListener: no
 * registry serves this name, so it hands on to com.android.volley.
 */
package com.a.a;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface w extends Response.ErrorListener {
    void a(ac error);

    @Override
    default void onErrorResponse(VolleyError error) {
        a(ac.of(error));
    }
}
