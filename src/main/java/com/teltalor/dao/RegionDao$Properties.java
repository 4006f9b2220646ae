package com.teltalor.dao;

/**
 * Ordinals 0 to 4 equal the cursor offsets in RegionDao; the last argument is the column name from
 * createTable.
 */
public class RegionDao$Properties
{
    public static final b.a.a.g id = new b.a.a.g( 0, long.class, "id", true, "ID");
    public static final b.a.a.g fullname = new b.a.a.g( 1, String.class, "fullname", false, "FULLNAME");
    public static final b.a.a.g name = new b.a.a.g( 2, String.class, "name", false, "NAME");
    public static final b.a.a.g order = new b.a.a.g( 3, Integer.class, "order", false, "ORDER");
    public static final b.a.a.g parentId = new b.a.a.g( 4, Integer.class, "parent_id", false, "PARENT_ID");
}
