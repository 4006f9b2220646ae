/*
 * Stand-in for the short name under which the app calls Volley's Request: no registry serves this
 * name, so it hands on to com.android.volley.Request. a(tag) sets the tag used for cancelling.
 */
package com.a.a;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class p<T> extends Request<T> {
    public p(int method, String url, Response.ErrorListener listener) {
        super(method, url, listener);
    }

    public p<T> a(Object tag) {
        setTag(tag);
        return this;
    }
}
