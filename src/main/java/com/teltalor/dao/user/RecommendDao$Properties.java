package com.teltalor.dao.user;

/**
 * Properties of entity Recommend, one per table column.
 */
public class RecommendDao$Properties {

    public RecommendDao$Properties() {
    }

    /**
     * Primitive long because the key column is NOT NULL. Index 0 matches the first slot bound in
     * bindFields.
     */
    public static final b.a.a.g Id = new b.a.a.g(0, long.class, "id", true, "ID");
    public static final b.a.a.g Name = new b.a.a.g(1, String.class, "name", false, "NAME");
    public static final b.a.a.g Avatar = new b.a.a.g(2, String.class, "avatar", false, "AVATAR");
    public static final b.a.a.g AccessType = new b.a.a.g(3, Integer.class, "access_type", false, "ACCESS_TYPE");
    public static final b.a.a.g Alias = new b.a.a.g(4, String.class, "alias", false, "ALIAS");
}
