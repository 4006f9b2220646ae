/*
 * Maps rows of the ACTIVITY_STATUS table to BaseEntity objects through greenDAO's AbstractDao,
 * keyed by the ID column. bindValues writes an entity into an insert or update statement, and
 * readEntity and updateEntity turn a cursor row back into one. Both directions depend on the
 * column order ID, IS_APPLIED, IS_SUBSCRIBE that createTable declares. The two nullable Boolean
 * flags are stored as INTEGER 1 or 0, and as NULL when the flag is null.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;

public class ActivityStatusDao extends de.greenrobot.dao.AbstractDao<BaseEntity, Long> {
    public static final String TABLENAME = "ACTIVITY_STATUS";

    /**
     * Each Property's first argument is its column position: the amount added to offset when
     * reading, and one less than the bind index in bindValues.
     */
    public static class Properties {
        public static final Property id = new Property(0, Long.TYPE, "id", true, "ID");
        public static final Property isApplied = new Property(1, Boolean.class, "isApplied", false, "IS_APPLIED");
        public static final Property isSubscribe = new Property(2, Boolean.class, "isSubscribe", false, "IS_SUBSCRIBE");
    }

    private DaoSession daoSession;

    // Base-class overrides, delegating to the app's methods below.
    @Override
    protected Long updateKeyAfterInsert(BaseEntity entity, long rowId) {
        return updateKey(entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, BaseEntity entity, int offset) {
        updateEntity(cursor, entity, offset);
    }

    public ActivityStatusDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'ACTIVITY_STATUS' ('ID' INTEGER PRIMARY KEY NOT NULL ,'IS_APPLIED' INTEGER,'IS_SUBSCRIBE' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'ACTIVITY_STATUS'");
    }

    protected void bindValues(SQLiteStatement stmt, BaseEntity entity) {
        // Bindings are cleared first so that a null flag leaves its parameter unbound, which
        // SQLite stores as NULL instead of a value left from the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        Boolean isApplied = entity.getFlag();
        if (isApplied != null) {
            stmt.bindLong(2, isApplied.booleanValue() ? 1 : 0);
        }
        Boolean isSubscribe = entity.getOtherFlag();
        if (isSubscribe != null) {
            stmt.bindLong(3, isSubscribe.booleanValue() ? 1 : 0);
        }
    }

    protected void attachEntity(BaseEntity entity) {
        super.attachEntity(entity);
        entity.attachSession(this.daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    public BaseEntity readEntity(Cursor cursor, int offset) {
        // Any nonzero stored short reads as true, so 1 or 2 both give Boolean.TRUE, while a NULL
        // column gives null rather than false.
        return new BaseEntity(cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : Boolean.valueOf(cursor.getShort(offset + 1) != (short) 0), !cursor.isNull(offset + 2) ? Boolean.valueOf(cursor.getShort(offset + 2) != (short) 0) : null);
    }

    public void updateEntity(Cursor cursor, BaseEntity entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setFlag(cursor.isNull(offset + 1) ? null : Boolean.valueOf(cursor.getShort(offset + 1) != (short) 0));
        entity.setOtherFlag(!cursor.isNull(offset + 2) ? Boolean.valueOf(cursor.getShort(offset + 2) != (short) 0) : null);
    }

    protected Long updateKey(BaseEntity entity, long rowId) {
        // Because ID is INTEGER PRIMARY KEY, SQLite's rowid is the ID itself, so the new row's id
        // is written back into the entity and returned as the key.
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    public Long getKey(BaseEntity entity) {
        // A null entity yields a null key instead of throwing.
        return entity != null ? Long.valueOf(entity.getId()) : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
