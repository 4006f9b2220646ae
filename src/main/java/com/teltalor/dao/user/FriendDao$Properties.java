package com.teltalor.dao.user;

import b.a.a.g;

public class FriendDao$Properties {
    /**
     * The first number is the column's position in createTable and its cursor offset.
     */
    public static final g id = new g(0, Long.TYPE, "id", true, "ID");
    public static final g jid = new g(1, String.class, "jid", false, "JID");
    public static final g name = new g(2, String.class, "name", false, "NAME");
    public static final g alias = new g(3, String.class, "alias", false, "ALIAS");
    public static final g avatar = new g(4, String.class, "avatar", false, "AVATAR");
    public static final g regionId = new g(5, Integer.class, "region_id", false, "REGION_ID");
    /**
     * Declared Short to match the getShort read and bindLong of a short at this position.
     */
    public static final g gender = new g(6, Short.class, "gender", false, "GENDER");
    public static final g type = new g(7, Integer.class, "type", false, "TYPE");
    public static final g meetAt = new g(8, Integer.class, "meet_at", false, "MEET_AT");
}
