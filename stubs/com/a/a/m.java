/*
 * Stand-in for the short name under which the app calls Volley's NetworkResponse: no registry
 * serves this name. Field a is the HTTP status, b the body.
 */
package com.a.a;

import com.android.volley.NetworkResponse;

public class m extends NetworkResponse {
    public final int a;
    public final byte[] b;

    public m(NetworkResponse response) {
        super(response.statusCode, response.data, response.headers, response.notModified, response.networkTimeMs);
        a = response.statusCode;
        b = response.data;
    }

    static m of(NetworkResponse response) {
        if (response == null || response instanceof m) {
            return (m) response;
        }
        return new m(response);
    }
}
