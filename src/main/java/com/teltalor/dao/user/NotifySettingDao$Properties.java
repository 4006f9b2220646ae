package com.teltalor.dao.user;

/**
 * Properties of entity NotifySetting, one per table column.
 */
public class NotifySettingDao$Properties {

    public NotifySettingDao$Properties() {
    }

    /**
     * Maps to the '_id' column, index 0, and is the primary key.
     */
    public static final b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
    /**
     * Boolean properties 1 to 7 are INTEGER columns holding 1 or 0, or NULL, read back as value !=
     * 0.
     */
    public static final b.a.a.g Sound = new b.a.a.g(1, Boolean.class, "sound", false, "SOUND");
    public static final b.a.a.g Vibrate = new b.a.a.g(2, Boolean.class, "vibrate", false, "VIBRATE");
    public static final b.a.a.g NewComment = new b.a.a.g(3, Boolean.class, "newComment", false, "NEW_COMMENT");
    public static final b.a.a.g NewFriend = new b.a.a.g(4, Boolean.class, "newFriend", false, "NEW_FRIEND");
    public static final b.a.a.g NewActivity = new b.a.a.g(5, Boolean.class, "newActivity", false, "NEW_ACTIVITY");
    public static final b.a.a.g NewGroup = new b.a.a.g(6, Boolean.class, "newGroup", false, "NEW_GROUP");
    public static final b.a.a.g NewNews = new b.a.a.g(7, Boolean.class, "newNews", false, "NEW_NEWS");
}
