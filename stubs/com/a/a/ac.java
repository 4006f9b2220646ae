/*
 * Stand-in for the short name under which the app calls Volley's VolleyError: no registry serves
 * this name. Field a is the network response (null when the server was not reached).
 */
package com.a.a;

import com.android.volley.VolleyError;

public class ac extends VolleyError {
    public final m a;

    public ac(m response) {
        super(response);
        a = response;
    }

    public ac(VolleyError cause) {
        super(cause.getMessage(), cause);
        a = m.of(cause.networkResponse);
    }

    static ac of(VolleyError error) {
        return error instanceof ac ? (ac) error : new ac(error);
    }
}
