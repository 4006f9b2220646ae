package com.teltalor.dao;

/**
 * Ordinals 0 to 5 equal the cursor offsets in SportDao, and the last argument is the column name;
 * only id passes true.
 */
public class SportDao$Properties
{
    public static final b.a.a.g id = new b.a.a.g( 0, long.class, "id", true, "ID");
    public static final b.a.a.g name = new b.a.a.g( 1, String.class, "name", false, "NAME");
    public static final b.a.a.g enName = new b.a.a.g( 2, String.class, "enName", false, "EN_NAME");
    public static final b.a.a.g stadiumNum = new b.a.a.g( 3, Integer.class, "stadium_num", false, "STADIUM_NUM");
    public static final b.a.a.g bookableNum = new b.a.a.g( 4, Integer.class, "bookable_num", false, "BOOKABLE_NUM");
    public static final b.a.a.g bookLimit = new b.a.a.g( 5, Integer.class, "book_limit", false, "BOOK_LIMIT");
}
