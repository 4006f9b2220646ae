/*
 * Stores notification switches in the NOTIFY_SETTING SQLite table, one set per row, under a
 * nullable Long key that SQLite can assign. The greenDAO base class calls bindValues and
 * attachEntity, which forward to bindFields and attachDaoSession. bindFields writes the id and
 * seven Boolean switches into statement slots 1 to 8, and the two readEntity methods read them
 * back from the same positions. After an insert, updateKeyAfterInsert copies the row id that
 * SQLite chose back onto the entity, so later updates and deletes find the row.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/**
 * DAO for table "NOTIFY_SETTING".
*/
public class NotifySettingDao extends de.greenrobot.dao.AbstractDao<NotifySetting, Long> {

    public static final String TABLENAME = "NOTIFY_SETTING";

    /**
     * Properties of entity NotifySetting, one per table column.
     */
    public static class Properties {

        public Properties() {
        }

        /**
         * Only Id is the primary key; it is a nullable Long, so a new entity can be inserted
         * without one, and each ordinal is the cursor offset and one less than the bind slot.
         */
        public static final de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        /**
         * All seven switch properties are Booleans stored as INTEGER 1 or 0, with NULL for a
         * switch that was never set.
         */
        public static final de.greenrobot.dao.Property Sound = new de.greenrobot.dao.Property(1, Boolean.class, "sound", false, "SOUND");
        public static final de.greenrobot.dao.Property Vibrate = new de.greenrobot.dao.Property(2, Boolean.class, "vibrate", false, "VIBRATE");
        public static final de.greenrobot.dao.Property NewComment = new de.greenrobot.dao.Property(3, Boolean.class, "newComment", false, "NEW_COMMENT");
        public static final de.greenrobot.dao.Property NewFriend = new de.greenrobot.dao.Property(4, Boolean.class, "newFriend", false, "NEW_FRIEND");
        public static final de.greenrobot.dao.Property NewActivity = new de.greenrobot.dao.Property(5, Boolean.class, "newActivity", false, "NEW_ACTIVITY");
        public static final de.greenrobot.dao.Property NewGroup = new de.greenrobot.dao.Property(6, Boolean.class, "newGroup", false, "NEW_GROUP");
        public static final de.greenrobot.dao.Property NewNews = new de.greenrobot.dao.Property(7, Boolean.class, "newNews", false, "NEW_NEWS");
    }

    /**
     * Session given to each entity this DAO attaches; it is set once in the constructor.
     */
    private DaoSession daoSession;

    /**
     * Hooks called by the base class. They delegate to the app's own methods.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, NotifySetting entity) {
        // The base class fills its insert and update statements through this call, so all column
        // binding lives in bindFields.
        bindFields(stmt, entity);
    }

    /**
     * attachDaoSession calls super.attachEntity rather than this override, which keeps the two
     * methods from calling each other without end.
     */
    @Override
    protected void attachEntity(NotifySetting entity) {
        attachDaoSession(entity);
    }

    public NotifySettingDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the "NOTIFY_SETTING" table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing when the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // '_id' INTEGER PRIMARY KEY makes the column an alias of SQLite's rowid, so an insert
        // without an id gets a rowid chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint
                + "'NOTIFY_SETTING' ('_id' INTEGER PRIMARY KEY ,'SOUND' INTEGER,'VIBRATE' INTEGER,'NEW_COMMENT' INTEGER,'NEW_FRIEND' INTEGER,'NEW_ACTIVITY' INTEGER,'NEW_GROUP' INTEGER,'NEW_NEWS' INTEGER);");
    }

    /** Drops the "NOTIFY_SETTING" table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists=true yields DROP TABLE IF EXISTS 'NOTIFY_SETTING', which does
        // nothing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTIFY_SETTING'";
        db.execSQL(sql);
    }

    protected void bindFields(SQLiteStatement stmt, NotifySetting entity) {
        // Clearing first makes every slot skipped below for a null value SQL NULL, instead of
        // leaving a value bound from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, which makes SQLite pick the rowid; updateKeyAfterInsert
        // then stores that rowid on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Boolean sound = entity.getSound();
        if (sound != null) {
            // For example, sound=true binds 1, sound=false binds 0, and a null sound leaves the
            // slot NULL; the remaining switches follow the same rule.
            stmt.bindLong(2, sound ? 1L: 0L);
        }
 
        Boolean vibrate = entity.getVibrate();
        if (vibrate != null) {
            stmt.bindLong(3, vibrate ? 1L: 0L);
        }
 
        Boolean newComment = entity.getNewComment();
        if (newComment != null) {
            stmt.bindLong(4, newComment ? 1L: 0L);
        }
 
        Boolean newFriend = entity.getNewFriend();
        if (newFriend != null) {
            stmt.bindLong(5, newFriend ? 1L: 0L);
        }
 
        Boolean newActivity = entity.getNewActivity();
        if (newActivity != null) {
            stmt.bindLong(6, newActivity ? 1L: 0L);
        }
 
        Boolean newGroup = entity.getNewGroup();
        if (newGroup != null) {
            stmt.bindLong(7, newGroup ? 1L: 0L);
        }
 
        Boolean newNews = entity.getNewNews();
        if (newNews != null) {
            stmt.bindLong(8, newNews ? 1L: 0L);
        }
    }

    protected void attachDaoSession(NotifySetting entity) {
        super.attachEntity(entity);
        entity.setSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        // The key may be NULL in this table, so it is checked before being read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public NotifySetting readEntity(Cursor cursor, int offset) {
        // All eight columns go to the NotifySetting constructor in table order; SQL NULL becomes
        // Java null, and any nonzero short becomes true.
        NotifySetting entity = new NotifySetting( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0, // sound
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // vibrate
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // newComment
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0, // newFriend
            cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // newActivity
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // newGroup
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0 // newNews
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through setters in slot order, mirroring bindFields position for
     * position.
     */
    public void readEntity(Cursor cursor, NotifySetting entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSound(cursor.isNull(offset + 1) ? null : cursor.getShort(offset + 1) != 0);
        entity.setVibrate(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setNewComment(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setNewFriend(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setNewActivity(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setNewGroup(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setNewNews(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
     }
    
    /**
     * Because _id aliases the rowid, rowId is the key: inserting with a null id into a table whose
     * highest id is 4 typically yields 5, which is set on the entity and returned.
     */
    protected Long updateKeyAfterInsert(NotifySetting entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(NotifySetting entity) {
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
