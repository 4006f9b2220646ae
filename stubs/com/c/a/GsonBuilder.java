/*
 * Stand-in for the plain name GsonBuilder that the app imports from the short package com.c.a: no
 * registry serves this name. It is the same builder as com.c.a.r and makes a com.c.a.Gson.
 */
package com.c.a;

import java.lang.reflect.Type;

public class GsonBuilder extends r {
    @Override
    public GsonBuilder a() {
        super.a();
        return this;
    }

    @Override
    public GsonBuilder a(Type type, Object adapter) {
        super.a(type, adapter);
        return this;
    }

    @Override
    public Gson b() {
        return new Gson(builder.create());
    }

    public Gson create() {
        return b();
    }
}
