/*
 * Stand-in for the plain name Gson that the app imports from the short package com.c.a: no
 * registry serves this name. It is the same Gson as com.c.a.k, with fromJson/toJson beside a().
 */
package com.c.a;

public class Gson extends k {
    Gson(com.google.gson.Gson gson) {
        super(gson);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return a(json, type);
    }

    public String toJson(Object object) {
        return a(object);
    }
}
