/*
 * Maps Region entities to and from the REGION SQLite table, keyed by a primitive long id that is
 * always written. The base class calls bindValues and attachEntity, which forward to bindFields
 * and attachDaoSession. bindFields fills slots 1 to 5 in column order from the id, getFullname,
 * getName, getLevel and getParentId, and both readEntity methods read the same positions back
 * through the constructor or matching setters.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "REGION".
*/
public class RegionDao extends de.greenrobot.dao.AbstractDao<Region, Long> {

    public static final String TABLENAME = "REGION";

    /**
     * Properties of entity Region, one per table column.
     */
    public static class Properties {

        public Properties() {
        }

        /**
         * Id is declared as primitive long, so the key column is never NULL and is read without a
         * null check.
         */
        public static final de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, long.class, "id", true, "ID");
        public static final de.greenrobot.dao.Property Fullname = new de.greenrobot.dao.Property(1, String.class, "fullname", false, "FULLNAME");
        public static final de.greenrobot.dao.Property Name = new de.greenrobot.dao.Property(2, String.class, "name", false, "NAME");
        /**
         * ORDER is an SQL keyword, so the CREATE statement quotes it as 'ORDER'; the entity reads
         * and writes this column through getLevel and setLevel.
         */
        public static final de.greenrobot.dao.Property Order = new de.greenrobot.dao.Property(3, Integer.class, "order", false, "ORDER");
        public static final de.greenrobot.dao.Property ParentId = new de.greenrobot.dao.Property(4, Integer.class, "parent_id", false, "PARENT_ID");
    }

    private DaoSession daoSession;

    /**
     * Base-class hooks that delegate to the app's own methods.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Region entity) {
        // The base class fills its insert and update statements through this call, so all column
        // binding lives in bindFields.
        bindFields(stmt, entity);
    }

    /**
     * attachDaoSession calls super.attachEntity rather than this override, which keeps the two
     * methods from calling each other without end.
     */
    @Override
    protected void attachEntity(Region entity) {
        attachDaoSession(entity);
    }

    public RegionDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the "REGION" table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint
                + "'REGION' ('ID' INTEGER PRIMARY KEY NOT NULL ,'FULLNAME' TEXT,'NAME' TEXT,'ORDER' INTEGER,'PARENT_ID' INTEGER);");
    }

    /** Drops the "REGION" table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists=true yields DROP TABLE IF EXISTS 'REGION', which does nothing when
        // the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REGION'";
        db.execSQL(sql);
    }

    protected void bindFields(SQLiteStatement stmt, Region entity) {
        // Clearing first makes every slot skipped below for a null value SQL NULL, instead of
        // leaving a value bound from the previous entity.
        stmt.clearBindings();
        // The id is bound unconditionally because the ID column is NOT NULL and is the primary
        // key.
        stmt.bindLong(1, entity.getId());
 
        String fullname = entity.getFullname();
        if (fullname != null) {
            stmt.bindString(2, fullname);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        Integer order = entity.getLevel();
        if (order != null) {
            stmt.bindLong(4, order);
        }
 
        Integer parent_id = entity.getParentId();
        if (parent_id != null) {
            stmt.bindLong(5, parent_id);
        }
    }

    protected void attachDaoSession(Region entity) {
        super.attachEntity(entity);
        entity.setSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    public Region readEntity(Cursor cursor, int offset) {
        // All five columns go to the Region constructor in table order, and only the non-key
        // columns are null-checked.
        Region entity = new Region( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fullname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // order
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // parent_id
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through setters in slot order, mirroring bindFields position for
     * position.
     */
    public void readEntity(Cursor cursor, Region entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setFullname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLevel(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setParentId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
     }
    
    protected Long updateKeyAfterInsert(Region entity, long rowId) {
        // ID is INTEGER PRIMARY KEY and is always bound, so the rowId equals the entity's own id,
        // and setting it again leaves the entity unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Region entity) {
        // A null entity yields a null key instead of an exception.
        return entity!= null?entity.getId():null;
    }

    /**
     * Returning true lets the base class change entities of this type in place, such as setting
     * the id after insert.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
