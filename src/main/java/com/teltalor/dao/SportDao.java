/*
 * Maps Sport objects to the SPORT table for the greenDAO base class. bindValues and readEntityInto
 * pass values by position: slots 1 to 6 and cursor columns offset to offset+5 follow createTable.
 * Each getter is paired with the setter read from the same position. The column names do not
 * follow the Sport accessor names, so it is the positions, not the names, that keep a write and a
 * later read consistent.
 */
package com.teltalor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class SportDao extends de.greenrobot.dao.AbstractDao<Sport, Long> {

    public static final String TABLENAME = "SPORT";

    public static class Properties {
        /**
         * Only id uses a primitive type. The other five properties are nullable and are written as
         * NULL when their getter returns null.
         */
        public static final de.greenrobot.dao.Property id = new de.greenrobot.dao.Property( 0, long.class, "id", true, "ID");
        public static final de.greenrobot.dao.Property name = new de.greenrobot.dao.Property( 1, String.class, "name", false, "NAME");
        public static final de.greenrobot.dao.Property enName = new de.greenrobot.dao.Property( 2, String.class, "enName", false, "EN_NAME");
        public static final de.greenrobot.dao.Property stadiumNum = new de.greenrobot.dao.Property( 3, Integer.class, "stadium_num", false, "STADIUM_NUM");
        public static final de.greenrobot.dao.Property bookableNum = new de.greenrobot.dao.Property( 4, Integer.class, "bookable_num", false, "BOOKABLE_NUM");
        public static final de.greenrobot.dao.Property bookLimit = new de.greenrobot.dao.Property( 5, Integer.class, "book_limit", false, "BOOK_LIMIT");
    }

    private Session daoSession;

    // Entry points of the base DAO, forwarding to the app's methods below.
    @Override
    public Long getKey(Sport entity) {
        return keyOf(entity);
    }

    @Override
    public void readEntity(Cursor cursor, Sport entity, int offset) {
        readEntityInto(cursor, entity, offset);
    }
    
    public SportDao(de.greenrobot.dao.internal.DaoConfig config, Session daoSession){
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    public static void createTable(SQLiteDatabase db, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        
        // ID is declared NOT NULL, matching the primitive long key that bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "'SPORT' ("
        		+ "'ID' INTEGER PRIMARY KEY NOT NULL ,"
        		+ "'NAME' TEXT,"
        		+ "'EN_NAME' TEXT,"
        		+ "'STADIUM_NUM' INTEGER,"
        		+ "'BOOKABLE_NUM' INTEGER,"
        		+ "'BOOK_LIMIT' INTEGER);");

    }
    
    public static void dropTable(SQLiteDatabase db, boolean ifExits){
        String sql = "DROP TABLE " + (ifExits ? "IF EXISTS " : "") + "'SPORT'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Sport entity) {
        // Without this, a field skipped for being null could keep a value bound for an earlier
        // entity on the same statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null)
            stmt.bindString(2, name);

        // getCode is stored in EN_NAME and read back from offset+2 through setCode.
        String enName = entity.getCode();
        if (enName != null)
            stmt.bindString(3, enName);

        // getType, getSortIndex and getStatus fill STADIUM_NUM, BOOKABLE_NUM and BOOK_LIMIT, in
        // that order. readEntityInto reads offset+3 to offset+5 back into setType, setSortIndex
        // and setStatus. For example, a Sport with type 4 stores 4 in STADIUM_NUM and comes back
        // with type 4.
        Integer stadiumCount = entity.getType();
        if (stadiumCount != null)
            stmt.bindLong(4, stadiumCount);

        Integer bookableCount = entity.getSortIndex();
        if (bookableCount != null)
            stmt.bindLong(5, bookableCount);

        Integer bookLimit = entity.getStatus();
        if (bookLimit != null)
            stmt.bindLong(6, bookLimit);
    }


    protected void attachEntity(Sport entity){
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }


    /**
     * The six constructor arguments are read in column order, and each nullable column is checked
     * with isNull so that a NULL stays null.
     */
    public Sport readEntity(Cursor cursor, int offset){
        Sport entity = new Sport(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1)? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2)? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3)? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4)? null : cursor.getInt(offset + 4),
                cursor.isNull(offset + 5)? null : cursor.getInt(offset + 5)
        );

        return entity;
    }

    public void readEntityInto(Cursor cursor, Sport entity, int offset){
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1)? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2)? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3)? null : cursor.getInt(offset + 3));
        entity.setSortIndex(cursor.isNull(offset + 4)? null : cursor.getInt(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5)? null : cursor.getInt(offset + 5));
    }

    /**
     * Sets the entity's id to the row id SQLite reports for the insert.
     */
    protected Long updateKeyAfterInsert(Sport entity, long rowId){
        entity.setId(rowId);
        return rowId;
    }

    public Long keyOf(Sport entity){
        return entity != null? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
