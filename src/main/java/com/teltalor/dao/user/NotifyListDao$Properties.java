package com.teltalor.dao.user;

import java.util.Date;

/**
 * Properties of entity NotifyList, one per table column.
 */
public class NotifyListDao$Properties {

    public NotifyListDao$Properties() {
    }

    /**
     * The first argument is the column index. It must match the createTable order and the cursor
     * offsets in the DAO. True marks the primary key.
     */
    public static final b.a.a.g Jid = new b.a.a.g(0, String.class, "jid", true, "JID");
    public static final b.a.a.g Unread = new b.a.a.g(1, Integer.class, "unread", false, "UNREAD");
    public static final b.a.a.g Title = new b.a.a.g(2, String.class, "title", false, "TITLE");
    public static final b.a.a.g Content = new b.a.a.g(3, String.class, "content", false, "CONTENT");
    public static final b.a.a.g Avatar = new b.a.a.g(4, String.class, "avatar", false, "AVATAR");
    /**
     * Declared as Date but held in an INTEGER column as epoch milliseconds.
     */
    public static final b.a.a.g LastTime = new b.a.a.g(5, Date.class, "lastTime", false, "LAST_TIME");
    public static final b.a.a.g IsShown = new b.a.a.g(6, Boolean.class, "isShown", false, "IS_SHOWN");
    public static final b.a.a.g IsStick = new b.a.a.g(7, Boolean.class, "isStick", false, "IS_STICK");
    /**
     * Boolean properties are INTEGER columns holding 1 or 0, or NULL.
     */
    public static final b.a.a.g IsNotifiable = new b.a.a.g(8, Boolean.class, "isNotifiable", false, "IS_NOTIFIABLE");
}
