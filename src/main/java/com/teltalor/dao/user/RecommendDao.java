/*
 * Maps Recommend entities to and from the RECOMMEND SQLite table, keyed by a primitive long id
 * that is always written. The base class calls bindValues and attachEntity, which forward to
 * bindFields and attachDaoSession. bindFields fills slots 1 to 5 in column order from the id,
 * getTitle, getImageUrl, getWeight and getLinkUrl, and both readEntity methods read the same
 * positions back through the matching setters or constructor.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "RECOMMEND".
*/
public class RecommendDao extends de.greenrobot.dao.AbstractDao<Recommend, Long> {

    public static final String TABLENAME = "RECOMMEND";

    /**
     * Properties of entity Recommend, one per table column.
     */
    public static class Properties {

        public Properties() {
        }

        /**
         * Id is declared as primitive long, so the key column is never NULL and is read without a
         * null check.
         */
        public static final de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, long.class, "id", true, "ID");
        public static final de.greenrobot.dao.Property Name = new de.greenrobot.dao.Property(1, String.class, "name", false, "NAME");
        public static final de.greenrobot.dao.Property Avatar = new de.greenrobot.dao.Property(2, String.class, "avatar", false, "AVATAR");
        /**
         * The property named access_type holds a nullable Integer that the entity exposes through
         * getWeight and setWeight.
         */
        public static final de.greenrobot.dao.Property AccessType = new de.greenrobot.dao.Property(3, Integer.class, "access_type", false, "ACCESS_TYPE");
        public static final de.greenrobot.dao.Property Alias = new de.greenrobot.dao.Property(4, String.class, "alias", false, "ALIAS");
    }

    private DaoSession daoSession;

    /**
     * Base-class hooks that delegate to the app's own methods.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, Recommend entity) {
        // The base class fills its insert and update statements through this call, so all column
        // binding lives in bindFields.
        bindFields(stmt, entity);
    }

    /**
     * attachDaoSession calls super.attachEntity rather than this override, which keeps the two
     * methods from calling each other without end.
     */
    @Override
    protected void attachEntity(Recommend entity) {
        attachDaoSession(entity);
    }

    public RecommendDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the "RECOMMEND" table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint
                + "'RECOMMEND' ('ID' INTEGER PRIMARY KEY NOT NULL ,'NAME' TEXT,'AVATAR' TEXT,'ACCESS_TYPE' INTEGER,'ALIAS' TEXT);");
    }

    /** Drops the "RECOMMEND" table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists=true yields DROP TABLE IF EXISTS 'RECOMMEND', which does nothing
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'RECOMMEND'";
        db.execSQL(sql);
    }

    protected void bindFields(SQLiteStatement stmt, Recommend entity) {
        // Clearing first makes every slot skipped below for a null value SQL NULL, instead of
        // leaving a value bound from the previous entity.
        stmt.clearBindings();
        // The id is bound unconditionally because the ID column is NOT NULL and is the primary
        // key.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getTitle();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String avatar = entity.getImageUrl();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        Integer access_type = entity.getWeight();
        if (access_type != null) {
            stmt.bindLong(4, access_type);
        }
 
        String alias = entity.getLinkUrl();
        if (alias != null) {
            stmt.bindString(5, alias);
        }
    }

    protected void attachDaoSession(Recommend entity) {
        super.attachEntity(entity);
        entity.setSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    public Recommend readEntity(Cursor cursor, int offset) {
        // All five columns go to the Recommend constructor in table order, and only the non-key
        // columns are null-checked.
        Recommend entity = new Recommend( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // access_type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // alias
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through setters in slot order, mirroring bindFields position for
     * position.
     */
    public void readEntity(Cursor cursor, Recommend entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeight(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLinkUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    protected Long updateKeyAfterInsert(Recommend entity, long rowId) {
        // ID is INTEGER PRIMARY KEY and is always bound, so the rowId equals the entity's own id,
        // and setting it again leaves the entity unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Recommend entity) {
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
