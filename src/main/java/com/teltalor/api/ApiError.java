/*
 * Built only by parse, since the constructor is private, so status is always a reply's HTTP status
 * code or 0.
 */
package com.teltalor.api;

import com.android.volley.VolleyError;

/**
 * What a failed API call tells: the HTTP status of the reply, or 0 when the server was not
 * reached.
 */
public class ApiError {
    private final int status;

    private ApiError(int status) {
        this.status = status;
    }

    public static ApiError parse(VolleyError error) {
        return new ApiError(error.networkResponse != null ? error.networkResponse.statusCode : 0);
    }

    public int getStatus() {
        return status;
    }
}
