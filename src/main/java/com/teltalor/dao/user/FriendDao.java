/*
 * Maps rows of the FRIEND table to Friend objects through greenDAO's AbstractDao, keyed by the ID
 * column. bindValues writes nine entity values into parameters 1 to 9, and readEntity and
 * updateEntity read them back at offset plus 0 to 8. Each column is paired with the entity
 * accessor at the same position, for example JID with getName, NAME with getNickname and ALIAS
 * with getRemark. Null values are left unbound on write and come back as null on read, so the
 * table, the Properties ordinals and both directions must keep one order.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.Property;

public class FriendDao extends de.greenrobot.dao.AbstractDao<Friend, Long> {
    public static final String TABLENAME = "FRIEND";

    /**
     * GENDER at position 6 is declared Short and read with getShort, while REGION_ID, TYPE and
     * MEET_AT are Integer. All four are stored as SQLite INTEGER.
     */
    public static class Properties {
        public static final Property id = new Property(0, Long.TYPE, "id", true, "ID");
        public static final Property jid = new Property(1, String.class, "jid", false, "JID");
        public static final Property name = new Property(2, String.class, "name", false, "NAME");
        public static final Property alias = new Property(3, String.class, "alias", false, "ALIAS");
        public static final Property avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public static final Property regionId = new Property(5, Integer.class, "region_id", false, "REGION_ID");
        public static final Property gender = new Property(6, Short.class, "gender", false, "GENDER");
        public static final Property type = new Property(7, Integer.class, "type", false, "TYPE");
        public static final Property meetAt = new Property(8, Integer.class, "meet_at", false, "MEET_AT");
    }

    private DaoSession daoSession;

    // Base-class overrides, delegating to the app's methods below.
    @Override
    protected Long updateKeyAfterInsert(Friend entity, long rowId) {
        return updateKey(entity, rowId);
    }

    @Override
    public void readEntity(Cursor cursor, Friend entity, int offset) {
        updateEntity(cursor, entity, offset);
    }

    public FriendDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The ifNotExists flag adds IF NOT EXISTS, so repeating the call on an existing table does
        // nothing instead of failing.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "'FRIEND' ('ID' INTEGER PRIMARY KEY NOT NULL ,'JID' TEXT,'NAME' TEXT,'ALIAS' TEXT,'AVATAR' TEXT,'REGION_ID' INTEGER,'GENDER' INTEGER,'TYPE' INTEGER,'MEET_AT' INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FRIEND'");
    }

    protected void bindValues(SQLiteStatement stmt, Friend entity) {
        // Bindings are cleared so that every null value skipped below is stored as NULL rather
        // than keeping a value from a previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        String jid = entity.getName();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
        String name = entity.getNickname();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String alias = entity.getRemark();
        if (alias != null) {
            stmt.bindString(4, alias);
        }
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
        // REGION_ID at index 6 takes getGender, and the read side returns it to setGender, so the
        // value keeps its accessor across a round trip.
        Integer regionId = entity.getGender();
        if (regionId != null) {
            stmt.bindLong(6, (long) regionId.intValue());
        }
        // getStatus is a Short widened to long for GENDER at index 7, and it is read back with
        // getShort into setStatus.
        Short gender = entity.getStatus();
        if (gender != null) {
            stmt.bindLong(7, (long) gender.shortValue());
        }
        Integer type = entity.getLevel();
        if (type != null) {
            stmt.bindLong(8, (long) type.intValue());
        }
        Integer meetAt = entity.getGroupId();
        if (meetAt != null) {
            stmt.bindLong(9, (long) meetAt.intValue());
        }
    }

    protected void attachEntity(Friend entity) {
        super.attachEntity(entity);
        entity.setSession(this.daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        return Long.valueOf(cursor.getLong(offset + 0));
    }

    public Friend readEntity(Cursor cursor, int offset) {
        // Arguments follow column order from offset plus 0 to 8, matching the Friend constructor's
        // parameter order. Each nullable column is tested with isNull first, because getInt or
        // getShort on NULL would return 0 instead of null.
        Friend entity = new Friend(cursor.getLong(offset + 0), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)), cursor.isNull(offset + 6) ? null : Short.valueOf(cursor.getShort(offset + 6)), cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        return entity;
    }

    /**
     * Refills an existing Friend in place with the same column-to-setter pairing that readEntity
     * uses for construction.
     */
    public void updateEntity(Cursor cursor, Friend entity, int offset) {
        // num stays null unless MEET_AT at offset plus 8 holds a value, which matches the
        // conditional form used on the other lines.
        Integer num = null;
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGender(cursor.isNull(offset + 5) ? null : Integer.valueOf(cursor.getInt(offset + 5)));
        entity.setStatus(cursor.isNull(offset + 6) ? null : Short.valueOf(cursor.getShort(offset + 6)));
        entity.setLevel(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        if (!cursor.isNull(offset + 8)) {
            num = Integer.valueOf(cursor.getInt(offset + 8));
        }
        entity.setGroupId(num);
    }

    protected Long updateKey(Friend entity, long rowId) {
        // ID is INTEGER PRIMARY KEY and so aliases SQLite's rowid; the inserted row id becomes the
        // entity's id and the returned key.
        entity.setId(rowId);
        return Long.valueOf(rowId);
    }

    public Long getKey(Friend entity) {
        // A null entity yields a null key; otherwise the entity's id is boxed.
        return entity != null ? Long.valueOf(entity.getId()) : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
