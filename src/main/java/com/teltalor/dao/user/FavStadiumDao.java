/*
 * Maps rows of the FAV_STADIUM table to FavStadium objects through greenDAO's AbstractDao, keyed
 * by the ID column. bindValues copies sixteen entity values into statement parameters 1 to 16, and
 * readEntity and updateEntity read the same sixteen columns back at offset plus 0 to 15.
 * createTable's column order, the Properties ordinals and both directions must therefore change
 * together. Every column except ID is nullable: a null getter leaves its parameter unbound and a
 * NULL column yields null. The entity's accessor names differ from the column names, so the
 * pairing is fixed by position, not by name.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;

public class FavStadiumDao extends de.greenrobot.dao.AbstractDao<FavStadium, Long> {
    public static final String TABLENAME = "FAV_STADIUM";

    /**
     * Each Property pairs a column position with a Java type and a column name; position n is read
     * at offset plus n and bound at index n plus 1. For example, LNG at position 12 is bound at
     * index 13.
     */
    public static class Properties {
        public static final Property id = new Property(0, Long.TYPE, "id", true, "ID");
        public static final Property regionId = new Property(1, Long.class, "region_id", false, "REGION_ID");
        public static final Property stadiumCondition = new Property(2, Integer.class, "stadium_condition", false, "STADIUM_CONDITION");
        public static final Property bookable = new Property(3, Integer.class, "bookable", false, "BOOKABLE");
        public static final Property service = new Property(4, Integer.class, "service", false, "SERVICE");
        public static final Property managerId = new Property(5, Integer.class, "manager_id", false, "MANAGER_ID");
        public static final Property intro = new Property(6, String.class, "intro", false, "INTRO");
        public static final Property name = new Property(7, String.class, "name", false, "NAME");
        public static final Property address = new Property(8, String.class, "address", false, "ADDRESS");
        public static final Property phoneNum = new Property(9, String.class, "phone_num", false, "PHONE_NUM");
        public static final Property geohash = new Property(10, String.class, "geohash", false, "GEOHASH");
        public static final Property coverImage = new Property(11, String.class, "cover_image", false, "COVER_IMAGE");
        public static final Property lng = new Property(12, Double.class, "lng", false, "LNG");
        public static final Property lat = new Property(13, Double.class, "lat", false, "LAT");
        public static final Property openTime = new Property(14, String.class, "open_time", false, "OPEN_TIME");
        public static final Property closeTime = new Property(15, String.class, "close_time", false, "CLOSE_TIME");
    }

    private DaoSession daoSession;

    // Base-class overrides, delegating to the app's methods below.
    @Override
    protected Long updateKeyAfterInsert(FavStadium entity, long rowId) {
        return updateKey(entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, FavStadium entity, int offset) {
        updateEntity(cursor, entity, offset);
    }

    public FavStadiumDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQLite error. LNG and LAT are REAL,
        // the five numeric columns after ID are INTEGER, and the rest are TEXT.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FAV_STADIUM' ('ID' INTEGER PRIMARY KEY NOT NULL ,'REGION_ID' INTEGER,'STADIUM_CONDITION' INTEGER,'BOOKABLE' INTEGER,'SERVICE' INTEGER,'MANAGER_ID' INTEGER,'INTRO' TEXT,'NAME' TEXT,'ADDRESS' TEXT,'PHONE_NUM' TEXT,'GEOHASH' TEXT,'COVER_IMAGE' TEXT,'LNG' REAL,'LAT' REAL,'OPEN_TIME' TEXT,'CLOSE_TIME' TEXT);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FAV_STADIUM'");
    }

    protected void bindValues(SQLiteStatement stmt, FavStadium entity) {
        // Bindings are cleared so that every null value skipped below is stored as NULL rather
        // than as a value left from an earlier bind.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        // Column 2, REGION_ID, is filled from getUserId. Each later step likewise binds the getter
        // at the same position, such as getStadiumId into STADIUM_CONDITION at index 3 and getName
        // into INTRO at index 7.
        Long regionId = entity.getUserId();
        if (regionId != null) {
            stmt.bindLong(2, regionId.longValue());
        }
        Integer stadiumCondition = entity.getStadiumId();
        if (stadiumCondition != null) {
            stmt.bindLong(3, (long) stadiumCondition.intValue());
        }
        Integer bookable = entity.getRegionId();
        if (bookable != null) {
            stmt.bindLong(4, (long) bookable.intValue());
        }
        Integer service = entity.getCityId();
        if (service != null) {
            stmt.bindLong(5, (long) service.intValue());
        }
        Integer managerId = entity.getDistrictId();
        if (managerId != null) {
            stmt.bindLong(6, (long) managerId.intValue());
        }
        String intro = entity.getName();
        if (intro != null) {
            stmt.bindString(7, intro);
        }
        String name = entity.getAddress();
        if (name != null) {
            stmt.bindString(8, name);
        }
        String address = entity.getPhone();
        if (address != null) {
            stmt.bindString(9, address);
        }
        String phoneNum = entity.getOpenTime();
        if (phoneNum != null) {
            stmt.bindString(10, phoneNum);
        }
        String geohash = entity.getIntro();
        if (geohash != null) {
            stmt.bindString(11, geohash);
        }
        String coverImage = entity.getPicture();
        if (coverImage != null) {
            stmt.bindString(12, coverImage);
        }
        // getLatitude fills LNG at index 13 and getLongitude fills LAT at index 14. readEntity and
        // updateEntity read them back in the same order, so each value returns to the accessor it
        // came from.
        Double lng = entity.getLatitude();
        if (lng != null) {
            stmt.bindDouble(13, lng.doubleValue());
        }
        Double lat = entity.getLongitude();
        if (lat != null) {
            stmt.bindDouble(14, lat.doubleValue());
        }
        String openTime = entity.getExtra1();
        if (openTime != null) {
            stmt.bindString(15, openTime);
        }
        String closeTime = entity.getExtra2();
        if (closeTime != null) {
            stmt.bindString(16, closeTime);
        }
    }

    protected void attachEntity(FavStadium entity) {
        super.attachEntity(entity);
        // After the base class registers the entity, it is given this DAO's session.
        entity.setSession(this.daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key is the ID column at the start of the row window given by offset.
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    public FavStadium readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order from offset plus 0 to 15, so the FavStadium
        // constructor's parameter order must match. Each nullable column is checked with isNull
        // first, because getInt or getDouble on a NULL column returns 0 rather than null.
        FavStadium entity = new FavStadium(cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)), cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), cursor.isNull(offset + 12) ? null : Double.valueOf(cursor.getDouble(offset + 12)), cursor.isNull(offset + 13) ? null : Double.valueOf(cursor.getDouble(offset + 13)), cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        return entity;
    }

    /**
     * Refills an existing instance in place, using the same column-to-accessor pairing as
     * bindValues; for example, offset plus 12 goes to setLatitude and offset plus 15 goes to
     * setExtra2.
     */
    public void updateEntity(Cursor cursor, FavStadium entity, int offset) {
        // str stays null unless CLOSE_TIME at offset plus 15 holds a value, which gives the same
        // result as the conditional form on the other lines.
        String str = null;
        entity.setId(cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        entity.setStadiumId(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setRegionId(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setCityId(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setDistrictId(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        entity.setName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpenTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIntro(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPicture(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLatitude(cursor.isNull(offset + 12) ? null : Double.valueOf(cursor.getDouble(offset + 12)));
        entity.setLongitude(cursor.isNull(offset + 13) ? null : Double.valueOf(cursor.getDouble(offset + 13)));
        entity.setExtra1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        if (!cursor.isNull(offset + 15)) {
            str = cursor.getString(offset + 15);
        }
        entity.setExtra2(str);
    }

    protected Long updateKey(FavStadium entity, long rowId) {
        // ID is SQLite's rowid alias, so the row id returned by an insert is the new primary key
        // and is stored in the entity.
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    public Long getKey(FavStadium entity) {
        // Returns null for a null entity; otherwise the entity's id is boxed as the key.
        return entity != null ? Long.valueOf(entity.getId()) : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
