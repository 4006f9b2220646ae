/*
 * Maps Region objects to the REGION table for the greenDAO base class, with a required primitive
 * key. bindValues fills slots 1 to 5 and readEntityInto reads columns offset to offset+4 in
 * createTable order, pairing each getter with the setter at the same position. The field names and
 * column names differ, so follow positions, not names, when adding or reordering columns.
 */
package com.teltalor.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class RegionDao extends de.greenrobot.dao.AbstractDao<Region, Long> {

    public static final String TABLENAME = "REGION";

    public static class Properties {
        /**
         * The column order is ID, FULLNAME, NAME, ORDER, PARENT_ID. In bindValues and
         * readEntityInto, positions 1 to 4 carry name, code, parentId and sortIndex.
         */
        public static final de.greenrobot.dao.Property id = new de.greenrobot.dao.Property( 0, long.class, "id", true, "ID");
        public static final de.greenrobot.dao.Property fullname = new de.greenrobot.dao.Property( 1, String.class, "fullname", false, "FULLNAME");
        public static final de.greenrobot.dao.Property name = new de.greenrobot.dao.Property( 2, String.class, "name", false, "NAME");
        public static final de.greenrobot.dao.Property order = new de.greenrobot.dao.Property( 3, Integer.class, "order", false, "ORDER");
        public static final de.greenrobot.dao.Property parentId = new de.greenrobot.dao.Property( 4, Integer.class, "parent_id", false, "PARENT_ID");
    }

    private Session daoSession;

    // Entry points of the base DAO, forwarding to the app's methods below.
    @Override
    public Long getKey(Region entity) {
        return keyOf(entity);
    }

    @Override
    public void readEntity(Cursor cursor, Region entity, int offset) {
        readEntityInto(cursor, entity, offset);
    }
    
    public RegionDao(de.greenrobot.dao.internal.DaoConfig config, Session daoSession){
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    public static void createTable(SQLiteDatabase db, boolean ifNotExists){
        String constraint = ifNotExists? "IF NOT EXISTS " : "";
        
        // Column names are quoted because ORDER is an SQL keyword.
        db.execSQL("CREATE TABLE " + constraint + "'REGION' ("
        		+ "'ID' INTEGER PRIMARY KEY NOT NULL ,"
        		+ "'FULLNAME' TEXT,"
        		+ "'NAME' TEXT,"
        		+ "'ORDER' INTEGER,"
        		+ "'PARENT_ID' INTEGER);");

    }
    
    public static void dropTable(SQLiteDatabase db, boolean ifExits){
        String sql = "DROP TABLE " + (ifExits ? "IF EXISTS " : "") + "'REGION'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Region entity) {
        // Clearing first leaves each field skipped for being null bound as NULL, rather than
        // holding a value from a previous row.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        // getName is stored in FULLNAME (slot 2) and getCode in NAME (slot 3). readEntityInto
        // reads them back from offset+1 and offset+2 into setName and setCode.
        String name = entity.getName();
        if (name != null)
            stmt.bindString(2, name);

        String code = entity.getCode();
        if (code != null)
            stmt.bindString(3, code);

        // parentId goes to ORDER and sortIndex to PARENT_ID, and both are read back from offset+3
        // and offset+4 in the same pairing.
        Integer parentId = entity.getParentId();
        if (parentId != null)
            stmt.bindLong(4, parentId);

        Integer sortIndex = entity.getSortIndex();
        if (sortIndex != null)
            stmt.bindLong(5, sortIndex);
    }


    protected void attachEntity(Region entity){
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }


    /**
     * Builds a Region through its five-argument constructor, so the argument order must match the
     * column order. NULL columns become null wrappers, not numbers.
     */
    public Region readEntity(Cursor cursor, int offset){
        Region entity = new Region(
                cursor.getLong(offset + 0),
                cursor.isNull(offset + 1)? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2)? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3)? null : cursor.getInt(offset + 3),
                cursor.isNull(offset + 4)? null : cursor.getInt(offset + 4)
        );

        return entity;
    }

    public void readEntityInto(Cursor cursor, Region entity, int offset){
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1)? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2)? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3)? null : cursor.getInt(offset + 3));
        entity.setSortIndex(cursor.isNull(offset + 4)? null : cursor.getInt(offset + 4));
    }

    /**
     * Copies the row id from the insert into the entity's key.
     */
    protected Long updateKeyAfterInsert(Region entity, long rowId){
        entity.setId(rowId);
        return rowId;
    }

    public Long keyOf(Region entity){
        return entity != null? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
