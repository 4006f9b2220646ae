/*
 * Stand-in for the short name under which the app calls Volley's Response.Listener: no registry
 * serves this name, so it hands on to com.android.volley.
 */
package com.a.a;

import com.android.volley.Response;

public interface x<T> extends Response.Listener<T> {
    void a(T response);

    @Override
    default void onResponse(T response) {
        a(response);
    }
}
