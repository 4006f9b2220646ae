/*
 * Maps Location2 objects to the LOCATION table for the greenDAO base class. Unlike the other
 * tables here, its key column _id may be null: the key is bound only when set, and readKey and
 * readEntity return null for a NULL key. Statement slots 1 to 6 and cursor columns offset to
 * offset+5 follow the createTable order. Each getter and setter pair uses the same position, so a
 * row written by bindValues reads back into the same fields.
 */
package com.teltalor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class LocationDao extends de.greenrobot.dao.AbstractDao<Location2, Long> {

    public static final String TABLENAME = "LOCATION";

    public static class Properties {
        /**
         * The key column is _id and its type is Long, so an unsaved entity can carry no key.
         */
        public static final de.greenrobot.dao.Property id = new de.greenrobot.dao.Property( 0, Long.class, "id", true, "_id");
        public static final de.greenrobot.dao.Property cityName = new de.greenrobot.dao.Property( 1, String.class, "cityName", false, "CITY_NAME");
        public static final de.greenrobot.dao.Property lng = new de.greenrobot.dao.Property( 2, Double.class, "lng", false, "LNG");
        public static final de.greenrobot.dao.Property lat = new de.greenrobot.dao.Property( 3, Double.class, "lat", false, "LAT");
        public static final de.greenrobot.dao.Property regionId = new de.greenrobot.dao.Property( 4, Integer.class, "regionId", false, "REGION_ID");
        public static final de.greenrobot.dao.Property isCustom = new de.greenrobot.dao.Property( 5, Boolean.class, "isCustom", false, "IS_CUSTOM");
    }

    private Session daoSession;

    // Entry points of the base DAO, forwarding to the app's methods below.
    @Override
    public Long getKey(Location2 entity) {
        return keyOf(entity);
    }

    @Override
    public void readEntity(Cursor cursor, Location2 entity, int offset) {
        readEntityInto(cursor, entity, offset);
    }
    
    public LocationDao(de.greenrobot.dao.internal.DaoConfig config, Session daoSession){
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    public static void createTable(SQLiteDatabase db, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        
        // _id INTEGER PRIMARY KEY is declared without NOT NULL, which lets SQLite assign the row
        // id when the key is bound as NULL.
        db.execSQL("CREATE TABLE " + constraint + "'LOCATION' ("
        		+ "'_id' INTEGER PRIMARY KEY ,"
        		+ "'CITY_NAME' TEXT,"
        		+ "'LNG' REAL,"
        		+ "'LAT' REAL,"
        		+ "'REGION_ID' INTEGER,"
        		+ "'IS_CUSTOM' INTEGER);");

    }
    
    public static void dropTable(SQLiteDatabase db, boolean ifExits){
        String sql = "DROP TABLE " + (ifExits ? "IF EXISTS " : "") + "'LOCATION'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Location2 entity) {
        stmt.clearBindings();
 
        // Left unbound when null, so SQLite chooses the key; updateKeyAfterInsert then copies it
        // into the entity.
        Long id = entity.getId();
        if (id != null)
            stmt.bindLong(1, id);

        String name = entity.getName();
        if (name != null)
            stmt.bindString(2, name);

        // getLatitude feeds slot 3, the LNG column, and readEntityInto puts offset+2 back through
        // setLatitude, so the value returns to the same field. getLongitude and LAT pair the same
        // way one column later.
        Double lng = entity.getLatitude();
        if (lng != null)
            stmt.bindDouble(3, lng);

        Double lat = entity.getLongitude();
        if (lat != null)
            stmt.bindDouble(4, lat);

        // getSortIndex is stored in REGION_ID and read back into setSortIndex from offset+4.
        Integer regionId = entity.getSortIndex();
        if (regionId != null)
            stmt.bindLong(5, regionId);

        // Booleans are stored as 1 or 0. On read, any nonzero value becomes true, so 1 gives true
        // and 0 gives false.
        Boolean isCustom = entity.getVisible();
        if (isCustom != null)
            stmt.bindLong(6, isCustom ? 1L : 0L);
    }


    protected void attachEntity(Location2 entity){
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /**
     * Returns null when the key column is NULL, matching the nullable _id.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0)? null : cursor.getLong(offset + 0);
    }


    public Location2 readEntity(Cursor cursor, int offset){
        Location2 entity = new Location2(
                cursor.isNull(offset + 0)? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1)? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2)? null : cursor.getDouble(offset + 2),
                cursor.isNull(offset + 3)? null : cursor.getDouble(offset + 3),
                cursor.isNull(offset + 4)? null : cursor.getInt(offset + 4),
                cursor.isNull(offset + 5)? null : cursor.getShort(offset + 5) != 0
        );

        return entity;
    }

    public void readEntityInto(Cursor cursor, Location2 entity, int offset){
        entity.setId(cursor.isNull(offset + 0)? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1)? null : cursor.getString(offset + 1));
        entity.setLatitude(cursor.isNull(offset + 2)? null : cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.isNull(offset + 3)? null : cursor.getDouble(offset + 3));
        entity.setSortIndex(cursor.isNull(offset + 4)? null : cursor.getInt(offset + 4));
        entity.setVisible(cursor.isNull(offset + 5)? null : cursor.getShort(offset + 5) != 0);
    }

    protected Long updateKeyAfterInsert(Location2 entity, long rowId){
        entity.setId(rowId);
        return rowId;
    }

    public Long keyOf(Location2 entity){
        return entity != null? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
