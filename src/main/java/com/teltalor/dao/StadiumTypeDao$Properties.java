package com.teltalor.dao;

/**
 * Ordinals 0 to 2 equal the cursor offsets in StadiumTypeDao; the last argument is the column
 * name.
 */
public class StadiumTypeDao$Properties
{
    public static final b.a.a.g id = new b.a.a.g( 0, long.class, "id", true, "ID");
    public static final b.a.a.g sportId = new b.a.a.g( 1, Long.class, "sport_id", false, "SPORT_ID");
    public static final b.a.a.g name = new b.a.a.g( 2, String.class, "name", false, "NAME");
}
