package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "NOTIFY".
*/
public class NotifyDao extends b.a.a.a_2<Notify, Long> {

    public static final String TABLENAME = "NOTIFY";

    /**
     * Properties of entity Notify.
     */
    public static class Properties {
        /**
         * Ordinals and column names mirror createTable; change them together.
         */
        public final static b.a.a.g Id = new b.a.a.g(0, Long.class, "id", true, "_id");
        public final static b.a.a.g Jid = new b.a.a.g(1, String.class, "jid", false, "JID");
        public final static b.a.a.g Type = new b.a.a.g(2, String.class, "type", false, "TYPE");
        public final static b.a.a.g Content = new b.a.a.g(3, String.class, "content", false, "CONTENT");
    }

    private DaoSession daoSession;

    public NotifyDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS keeps this harmless when NOTIFY already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All four columns are nullable; _id is an INTEGER PRIMARY KEY, so a NULL on insert gets a
        // row id from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'NOTIFY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'JID' TEXT," + // 1: jid
                "'TYPE' TEXT," + // 2: type
                "'CONTENT' TEXT);"); // 3: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTIFY'";
        db.execSQL(sql);
    }

    /**
     * Every field, the key included, is optional: a null leaves its parameter NULL after
     * clearBindings, and a null id lets SQLite choose the key.
     */
    protected void bindValues(SQLiteStatement stmt, Notify entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jid = entity.getTitle();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
 
        String type = entity.getContent();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String content = entity.getUrl();
        if (content != null) {
            stmt.bindString(4, content);
        }
    }

    /**
     * Calls super.b because this class's own b override calls attachEntity.
     */
    protected void attachEntity(Notify entity) {
        super.b(entity);
        entity.setSession(daoSession);
    }

    /**
     * A NULL key column reads as null, not 0.
     */
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * All four columns are null-checked, since none is NOT NULL.
     */
    public Notify readEntity(Cursor cursor, int offset) {
        Notify entity = new Notify(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }
     
    public void updateEntity(Cursor cursor, Notify entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * Stores the row id SQLite assigned on insert.
     */
    protected Long updateKeyAfterInsert(Notify entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Notify entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Untyped overrides of the base DAO, delegating to the typed methods above.

    @Override
    public Object a(Object entity) {
        // The cast fails with ClassCastException for anything but a Notify.
        return getKey((Notify) entity);
    }

    @Override
    protected Object a(Object entity, long rowId) {
        return updateKeyAfterInsert((Notify) entity, rowId);
    }

    @Override
    public void a(Cursor cursor, Object entity, int offset) {
        updateEntity(cursor, (Notify) entity, offset);
    }

    @Override
    protected void a(SQLiteStatement stmt, Object entity) {
        bindValues(stmt, (Notify) entity);
    }

    @Override
    protected void b(Object entity) {
        attachEntity((Notify) entity);
    }

    @Override
    public Object c(Cursor cursor, int offset) {
        return readKey(cursor, offset);
    }

    @Override
    public Object d(Cursor cursor, int offset) {
        return readEntity(cursor, offset);
    }
    
}
