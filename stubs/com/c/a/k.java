/*
 * Stand-in for the short name under which the app calls Gson: no registry serves this name, so it
 * hands on to com.google.gson.Gson. Made by com.c.a.r. a(json, type) reads, a(object) writes.
 */
package com.c.a;

import com.google.gson.JsonParseException;

public class k {
    final com.google.gson.Gson gson;

    k(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public <T> T a(String json, Class<T> type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw e instanceof ae ? (ae) e : new ae(e);
        }
    }

    public String a(Object object) {
        return gson.toJson(object);
    }
}
