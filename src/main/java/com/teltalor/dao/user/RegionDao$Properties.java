package com.teltalor.dao.user;

/**
 * Properties of entity Region, one per table column.
 */
public class RegionDao$Properties {

    public RegionDao$Properties() {
    }

    public static final b.a.a.g Id = new b.a.a.g(0, long.class, "id", true, "ID");
    public static final b.a.a.g Fullname = new b.a.a.g(1, String.class, "fullname", false, "FULLNAME");
    public static final b.a.a.g Name = new b.a.a.g(2, String.class, "name", false, "NAME");
    /**
     * Column ORDER is a reserved word, so any hand-written query using this property must quote
     * it.
     */
    public static final b.a.a.g Order = new b.a.a.g(3, Integer.class, "order", false, "ORDER");
    public static final b.a.a.g ParentId = new b.a.a.g(4, Integer.class, "parent_id", false, "PARENT_ID");
}
