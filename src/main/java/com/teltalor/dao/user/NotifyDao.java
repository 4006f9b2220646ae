/*
 * Persists Notify objects in a four-column NOTIFY SQLite table through greenDAO's AbstractDao.
 * bindValues writes an entity into a statement, and readEntity and updateEntity read one back, all
 * by column position. The key is a nullable Long in _id, which SQLite fills on insert when it is
 * null, and updateKeyAfterInsert copies it back into the entity.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "NOTIFY".
*/
public class NotifyDao extends de.greenrobot.dao.AbstractDao<Notify, Long> {

    /**
     * Must match the name written literally in createTable and dropTable, which do not use this
     * constant.
     */
    public static final String TABLENAME = "NOTIFY";

    /**
     * Properties of entity Notify.
     */
    public static class Properties {
        /**
         * The key is a nullable Long, so a Notify can be inserted without an id and have SQLite
         * assign one.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        public final static de.greenrobot.dao.Property Jid = new de.greenrobot.dao.Property(1, String.class, "jid", false, "JID");
        public final static de.greenrobot.dao.Property Type = new de.greenrobot.dao.Property(2, String.class, "type", false, "TYPE");
        public final static de.greenrobot.dao.Property Content = new de.greenrobot.dao.Property(3, String.class, "content", false, "CONTENT");
    }

    private DaoSession daoSession;

    public NotifyDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With true the SQL begins CREATE TABLE IF NOT EXISTS 'NOTIFY' and does nothing on an
        // existing table; with false, a repeat call makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'NOTIFY' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'JID' TEXT," + // 1: jid
                "'TYPE' TEXT," + // 2: type
                "'CONTENT' TEXT);"); // 3: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no NOTIFY table, execSQL throws; true makes the drop a no-op in
        // that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTIFY'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Notify entity) {
        // Resets all four parameters to NULL, so a null field skipped below is stored as NULL
        // instead of an earlier value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String jid = entity.getTitle();
        // Parameter 2 is column position 1, JID; each index is one more than the column position
        // in createTable.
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
     * Calls super.attachEntity because attachEntity is this override itself.
     */
    protected void attachEntity(Notify entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity holds this DAO's session.
        entity.setSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        // isNull makes a NULL _id come back as a null key rather than whatever getLong returns for
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Notify readEntity(Cursor cursor, int offset) {
        // Passes columns in table order as constructor arguments; with offset 3, for example, _id
        // is read from column 3 and CONTENT from column 6.
        Notify entity = new Notify(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // content
        );
        return entity;
    }
     
    public void updateEntity(Cursor cursor, Notify entity, int offset) {
        // Overwrites an existing Notify in place, keeping NULL columns as null through the isNull
        // checks.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    protected Long updateKeyAfterInsert(Notify entity, long rowId) {
        // The insert's rowid is the _id value, since _id is INTEGER PRIMARY KEY, and becomes the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Notify entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Override of the base DAO, delegating to the app's method above.

    @Override
    public void readEntity(Cursor cursor, Notify entity, int offset) {
        // This path shares its body with updateEntity, so changes to the mapping there apply here
        // too.
        updateEntity(cursor, entity, offset);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base DAO that Notify objects accept written-back values such as the key after
        // insert; the answer is the same for every entity.
        return true;
    }
}
