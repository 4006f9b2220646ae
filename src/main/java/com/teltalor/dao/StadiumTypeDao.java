/*
 * Maps StadiumType objects to the three-column STADIUM_TYPE table for the greenDAO base class.
 * bindValues fills slots 1 to 3 and readEntityInto reads columns offset to offset+2 in createTable
 * order. The entity's Long code travels in the SPORT_ID column. attachEntity hands each entity the
 * session, and updateKeyAfterInsert writes the new row id back.
 */
package com.teltalor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class StadiumTypeDao extends de.greenrobot.dao.AbstractDao<StadiumType, Long> {

    public static final String TABLENAME = "STADIUM_TYPE";

    public static class Properties {
        public static final de.greenrobot.dao.Property id = new de.greenrobot.dao.Property( 0, long.class, "id", true, "ID");
        /**
         * SPORT_ID is a nullable Long, stored as INTEGER.
         */
        public static final de.greenrobot.dao.Property sportId = new de.greenrobot.dao.Property( 1, Long.class, "sport_id", false, "SPORT_ID");
        public static final de.greenrobot.dao.Property name = new de.greenrobot.dao.Property( 2, String.class, "name", false, "NAME");
    }

    private Session daoSession;

    // Entry points of the base DAO, forwarding to the app's methods below.
    @Override
    public Long getKey(StadiumType entity) {
        return keyOf(entity);
    }

    @Override
    public void readEntity(Cursor cursor, StadiumType entity, int offset) {
        readEntityInto(cursor, entity, offset);
    }
    
    public StadiumTypeDao(de.greenrobot.dao.internal.DaoConfig config, Session daoSession){
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    public static void createTable(SQLiteDatabase db, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        
        // ID is NOT NULL because the key is a primitive long and is always bound.
        db.execSQL("CREATE TABLE " + constraint + "'STADIUM_TYPE' ("
        		+ "'ID' INTEGER PRIMARY KEY NOT NULL ,"
        		+ "'SPORT_ID' INTEGER,"
        		+ "'NAME' TEXT);");

    }
    
    public static void dropTable(SQLiteDatabase db, boolean ifExits){
        String sql = "DROP TABLE " + (ifExits ? "IF EXISTS " : "") + "'STADIUM_TYPE'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, StadiumType entity) {
        // Clears previous bindings, so a null code or name is written as NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        // getCode supplies SPORT_ID. A null code leaves the slot NULL and reads back as null
        // through setCode.
        Long sportId = entity.getCode();
        if (sportId != null)
            stmt.bindLong(2, sportId);

        String name = entity.getName();
        if (name != null)
            stmt.bindString(3, name);
    }


    protected void attachEntity(StadiumType entity){
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /**
     * Reads the key without an isNull check, relying on the NOT NULL ID column.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }


    /**
     * Reads three columns starting at offset. For offset 0, id is column 0, code is column 1 and
     * name is column 2.
     */
    public StadiumType readEntity(Cursor cursor, int offset){
        StadiumType entity = new StadiumType(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1)? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2)? null : cursor.getString(offset + 2)
        );

        return entity;
    }

    public void readEntityInto(Cursor cursor, StadiumType entity, int offset){
        entity.setId(cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1)? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2)? null : cursor.getString(offset + 2));
    }

    protected Long updateKeyAfterInsert(StadiumType entity, long rowId){
        entity.setId(rowId);
        return rowId;
    }

    /**
     * A null entity gives a null key instead of throwing.
     */
    public Long keyOf(StadiumType entity){
        return entity != null? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
