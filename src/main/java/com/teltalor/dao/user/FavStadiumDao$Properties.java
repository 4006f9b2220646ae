package com.teltalor.dao.user;

import b.a.a.g;

public class FavStadiumDao$Properties {
    /**
     * The first number is the column's position in createTable and its cursor offset. The
     * upper-case string is the column name used there.
     */
    public static final g id = new g(0, Long.TYPE, "id", true, "ID");
    public static final g regionId = new g(1, Long.class, "region_id", false, "REGION_ID");
    public static final g stadiumCondition = new g(2, Integer.class, "stadium_condition", false, "STADIUM_CONDITION");
    public static final g bookable = new g(3, Integer.class, "bookable", false, "BOOKABLE");
    public static final g service = new g(4, Integer.class, "service", false, "SERVICE");
    public static final g managerId = new g(5, Integer.class, "manager_id", false, "MANAGER_ID");
    public static final g intro = new g(6, String.class, "intro", false, "INTRO");
    public static final g name = new g(7, String.class, "name", false, "NAME");
    public static final g address = new g(8, String.class, "address", false, "ADDRESS");
    public static final g phoneNum = new g(9, String.class, "phone_num", false, "PHONE_NUM");
    public static final g geohash = new g(10, String.class, "geohash", false, "GEOHASH");
    public static final g coverImage = new g(11, String.class, "cover_image", false, "COVER_IMAGE");
    /**
     * Position 12 is the LNG column, which bindValues fills from getLatitude and updateEntity
     * reads back with setLatitude.
     */
    public static final g lng = new g(12, Double.class, "lng", false, "LNG");
    public static final g lat = new g(13, Double.class, "lat", false, "LAT");
    public static final g openTime = new g(14, String.class, "open_time", false, "OPEN_TIME");
    /**
     * The last position is 15, matching the sixteenth column and the highest offset read.
     */
    public static final g closeTime = new g(15, String.class, "close_time", false, "CLOSE_TIME");
}
