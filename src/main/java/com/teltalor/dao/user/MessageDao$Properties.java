package com.teltalor.dao.user;

/**
 * Properties of entity Message2.
 */
public class MessageDao$Properties {
    /**
     * Ordinals follow createTable's column order and must change with it. The key column is _id,
     * typed Long so it may be null; Time is declared as Date though stored as INTEGER
     * milliseconds.
     */
    public final static b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
    public final static b.a.a.g Jid = new b.a.a.g(1, String.class, "jid", false, "JID");
    public final static b.a.a.g Uuid = new b.a.a.g(2, String.class, "uuid", false, "UUID");
    public final static b.a.a.g Status = new b.a.a.g(3, Integer.class, "status", false, "STATUS");
    public final static b.a.a.g Time = new b.a.a.g(4, java.util.Date.class, "time", false, "TIME");
    public final static b.a.a.g Content = new b.a.a.g(5, String.class, "content", false, "CONTENT");
    public final static b.a.a.g Filename = new b.a.a.g(6, String.class, "filename", false, "FILENAME");
    public final static b.a.a.g User = new b.a.a.g(7, String.class, "user", false, "USER");
    public final static b.a.a.g Type = new b.a.a.g(8, Integer.class, "type", false, "TYPE");
    public final static b.a.a.g Duration = new b.a.a.g(9, Integer.class, "duration", false, "DURATION");
    public final static b.a.a.g Latitude = new b.a.a.g(10, Double.class, "latitude", false, "LATITUDE");
    public final static b.a.a.g Longitude = new b.a.a.g(11, Double.class, "longitude", false, "LONGITUDE");
    public final static b.a.a.g Width = new b.a.a.g(12, Integer.class, "width", false, "WIDTH");
    public final static b.a.a.g Height = new b.a.a.g(13, Integer.class, "height", false, "HEIGHT");
};
