/*
 * Stand-in for the short name under which the app calls Gson's TypeToken: no registry serves
 * this name. A bodiless subclass captures its type argument; b() returns it.
 */
package com.c.a.c;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    private final Type type;

    protected a_2() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type b() {
        return type;
    }
}
