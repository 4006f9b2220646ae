package com.teltalor.dao;

/**
 * The first argument of each entry equals the column's cursor offset in CityDao, and the last its
 * name in createTable; keep both in step.
 */
public class CityDao$Properties
{
    public static final b.a.a.g id = new b.a.a.g( 0, long.class, "id", true, "ID");
    public static final b.a.a.g name = new b.a.a.g( 1, String.class, "name", false, "NAME");
    public static final b.a.a.g order = new b.a.a.g( 2, Integer.class, "order", false, "ORDER");
    public static final b.a.a.g parentId = new b.a.a.g( 3, Integer.class, "parent_id", false, "PARENT_ID");
    public static final b.a.a.g category = new b.a.a.g( 4, String.class, "category", false, "CATEGORY");
}
