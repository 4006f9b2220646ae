package com.teltalor.dao.user;

/**
 * Properties of entity Notify.
 */
public class NotifyDao$Properties {
    /**
     * Ordinals and column names mirror createTable; change them together.
     */
    public final static b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
    public final static b.a.a.g Jid = new b.a.a.g(1, String.class, "jid", false, "JID");
    public final static b.a.a.g Type = new b.a.a.g(2, String.class, "type", false, "TYPE");
    public final static b.a.a.g Content = new b.a.a.g(3, String.class, "content", false, "CONTENT");
};
