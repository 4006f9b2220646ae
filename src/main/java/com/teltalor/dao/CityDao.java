/*
 * Maps City objects to the CITY SQLite table for the greenDAO base class, which drives inserts,
 * loads and updates through these hooks. bindValues writes fields to statement slots 1 to 5, and
 * readEntity and readEntityInto read cursor columns offset to offset+4. Both follow the same order
 * as createTable and Properties, so changing one of the four means changing all of them.
 * attachEntity passes the session to each entity, and updateKeyAfterInsert copies the new row id
 * back.
 */
package com.teltalor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class CityDao extends de.greenrobot.dao.AbstractDao<City, Long> {

    public static final String TABLENAME = "CITY";

    /**
     * The first argument of each Property is its column position and the fourth marks the primary
     * key. The column names must match createTable.
     */
    public static class Properties {
        public static final de.greenrobot.dao.Property id = new de.greenrobot.dao.Property( 0, long.class, "id", true, "ID");
        public static final de.greenrobot.dao.Property name = new de.greenrobot.dao.Property( 1, String.class, "name", false, "NAME");
        public static final de.greenrobot.dao.Property order = new de.greenrobot.dao.Property( 2, Integer.class, "order", false, "ORDER");
        public static final de.greenrobot.dao.Property parentId = new de.greenrobot.dao.Property( 3, Integer.class, "parent_id", false, "PARENT_ID");
        public static final de.greenrobot.dao.Property category = new de.greenrobot.dao.Property( 4, String.class, "category", false, "CATEGORY");
    }

    private Session daoSession;

    // Entry points of the base DAO, forwarding to the app's methods below.
    @Override
    public Long getKey(City entity) {
        return keyOf(entity);
    }

    @Override
    public void readEntity(Cursor cursor, City entity, int offset) {
        readEntityInto(cursor, entity, offset);
    }
    
    public CityDao(de.greenrobot.dao.internal.DaoConfig config, Session daoSession){
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    public static void createTable(SQLiteDatabase db, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        
        // Column names are quoted because ORDER is an SQL keyword. ID is NOT NULL because the id
        // of a City is a primitive long, which always has a value.
        db.execSQL("CREATE TABLE " + constraint + "'CITY' ("
        		+ "'ID' INTEGER PRIMARY KEY NOT NULL ,"
        		+ "'NAME' TEXT,"
        		+ "'ORDER' INTEGER,"
        		+ "'PARENT_ID' INTEGER,"
        		+ "'CATEGORY' TEXT);");

    }
    
    public static void dropTable(SQLiteDatabase db, boolean ifExits){
        String sql = "DROP TABLE " + (ifExits ? "IF EXISTS " : "") + "'CITY'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, City entity) {
        // Clearing first makes every field skipped for being null bind as NULL, instead of keeping
        // a value from an earlier use of the same statement.
        stmt.clearBindings();
        // Bound unconditionally, so a City built without an id stores 0 as its key.
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null)
            stmt.bindString(2, name);

        Integer d_order = entity.getOrder();
        if (d_order != null)
            stmt.bindLong(3, d_order);

        Integer parentId = entity.getParentId();
        if (parentId != null)
            stmt.bindLong(4, parentId);

        String category = entity.getCategory();
        if (category != null)
            stmt.bindString(5, category);
    }


    /**
     * Passes the session on, so City.attach can fetch its CityDao from it.
     */
    protected void attachEntity(City entity){
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /**
     * Reads the key from the first column of this entity's slice, starting at offset, with no null
     * check.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }


    /**
     * Each nullable column is tested with isNull first, so a NULL comes back as null rather than
     * as a number. For offset 2, name comes from column 3 and category from column 6.
     */
    public City readEntity(Cursor cursor, int offset){
        City entity = new City(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1)? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2)? null : cursor.getInt(offset + 2),
                cursor.isNull(offset + 3)? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4)? null : cursor.getString(offset + 4)
        );

        return entity;
    }

    public void readEntityInto(Cursor cursor, City entity, int offset){
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1)? null : cursor.getString(offset + 1));
        entity.setOrder(cursor.isNull(offset + 2)? null : cursor.getInt(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3)? null : cursor.getInt(offset + 3));
        entity.setCategory(cursor.isNull(offset + 4)? null : cursor.getString(offset + 4));
    }

    /**
     * Writes the SQLite row id into the entity, so the entity matches the stored key after the
     * insert.
     */
    protected Long updateKeyAfterInsert(City entity, long rowId){
        entity.setId(rowId);
        return rowId;
    }

    public Long keyOf(City entity){
        return entity != null? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
