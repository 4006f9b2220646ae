package com.teltalor.dao;

/**
 * Ordinals 0 to 5 equal the cursor offsets in LocationDao, and the last argument is the column
 * name; only id passes true.
 */
public class LocationDao$Properties
{
    public static final b.a.a.g id = new b.a.a.g( 0, Long.class, "id", true, "_id");
    public static final b.a.a.g cityName = new b.a.a.g( 1, String.class, "cityName", false, "CITY_NAME");
    public static final b.a.a.g lng = new b.a.a.g( 2, Double.class, "lng", false, "LNG");
    public static final b.a.a.g lat = new b.a.a.g( 3, Double.class, "lat", false, "LAT");
    public static final b.a.a.g regionId = new b.a.a.g( 4, Integer.class, "regionId", false, "REGION_ID");
    public static final b.a.a.g isCustom = new b.a.a.g( 5, Boolean.class, "isCustom", false, "IS_CUSTOM");
}
