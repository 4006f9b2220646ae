package com.teltalor.dao.user;

import b.a.a.g;

public class ActivityStatusDao$Properties {
    /**
     * Each first number equals the column's position in createTable and its cursor offset.
     */
    public static final g id = new g(0, Long.TYPE, "id", true, "ID");
    public static final g isApplied = new g(1, Boolean.class, "isApplied", false, "IS_APPLIED");
    public static final g isSubscribe = new g(2, Boolean.class, "isSubscribe", false, "IS_SUBSCRIBE");
}
