/*
 * Stand-in for the short name under which the app catches Gson's JsonSyntaxException: no registry
 * serves this name. Thrown by com.c.a.k when a JSON text cannot be read.
 */
package com.c.a;

import com.google.gson.JsonParseException;

public class ae extends JsonParseException {
    public ae(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
