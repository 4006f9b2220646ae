/*
 * Maps notification-list entities to and from the NOTIFY_LIST SQLite table for the greenDAO base
 * class, keyed by a text value. The base class calls bindValues and attachEntity, which forward to
 * bindFields and attachDaoSession. bindFields writes entity fields into statement slots 1 to 9,
 * and both readEntity methods read the same slots back by position, so the two sides must change
 * together. When an entity has no title, bindFields stores a key built from the logged-in user's
 * name and writes it back onto the entity, and getKey and updateKeyAfterInsert then return that
 * key.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.teltalor.dao.DataManager;

import java.util.Date;

/**
 * DAO for table "NOTIFY_LIST".
*/
public class NotifyListDao extends de.greenrobot.dao.AbstractDao<NotifyList, String> {

    public static final String TABLENAME = "NOTIFY_LIST";

    /**
     * Properties of entity NotifyList, one per table column.
     */
    public static class Properties {

        public Properties() {
        }

        /**
         * Each Property's ordinal is the cursor column read at offset plus ordinal and the
         * statement slot at ordinal plus one; only Jid is flagged as the primary key.
         */
        public static final de.greenrobot.dao.Property Jid = new de.greenrobot.dao.Property(0, String.class, "jid", true, "JID");
        public static final de.greenrobot.dao.Property Unread = new de.greenrobot.dao.Property(1, Integer.class, "unread", false, "UNREAD");
        public static final de.greenrobot.dao.Property Title = new de.greenrobot.dao.Property(2, String.class, "title", false, "TITLE");
        public static final de.greenrobot.dao.Property Content = new de.greenrobot.dao.Property(3, String.class, "content", false, "CONTENT");
        public static final de.greenrobot.dao.Property Avatar = new de.greenrobot.dao.Property(4, String.class, "avatar", false, "AVATAR");
        /**
         * LastTime is a Date held in an INTEGER column as epoch milliseconds, so a Date of 1000 ms
         * is bound as 1000 and read back as new Date(1000).
         */
        public static final de.greenrobot.dao.Property LastTime = new de.greenrobot.dao.Property(5, Date.class, "lastTime", false, "LAST_TIME");
        /**
         * The three flag properties are Booleans stored as INTEGER 1 or 0, with SQL NULL standing
         * for a null Boolean.
         */
        public static final de.greenrobot.dao.Property IsShown = new de.greenrobot.dao.Property(6, Boolean.class, "isShown", false, "IS_SHOWN");
        public static final de.greenrobot.dao.Property IsStick = new de.greenrobot.dao.Property(7, Boolean.class, "isStick", false, "IS_STICK");
        public static final de.greenrobot.dao.Property IsNotifiable = new de.greenrobot.dao.Property(8, Boolean.class, "isNotifiable", false, "IS_NOTIFIABLE");
    }

    /**
     * Session given to each entity this DAO attaches; it is set once in the constructor.
     */
    private DaoSession daoSession;

    /**
     * The base class calls these hooks. Each one delegates to the app's own method.
     */
    @Override
    protected void bindValues(SQLiteStatement stmt, NotifyList entity) {
        // The base class fills its insert and update statements through this call, so all column
        // binding lives in bindFields.
        bindFields(stmt, entity);
    }

    /**
     * attachDaoSession calls super.attachEntity rather than this override, which keeps the two
     * methods from calling each other without end.
     */
    @Override
    protected void attachEntity(NotifyList entity) {
        attachDaoSession(entity);
    }

    public NotifyListDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the "NOTIFY_LIST" table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint
                + "'NOTIFY_LIST' ('JID' TEXT PRIMARY KEY NOT NULL ,'UNREAD' INTEGER,'TITLE' TEXT,'CONTENT' TEXT,'AVATAR' TEXT,'LAST_TIME' INTEGER,'IS_SHOWN' INTEGER,'IS_STICK' INTEGER,'IS_NOTIFIABLE' INTEGER);");
    }

    /** Drops the "NOTIFY_LIST" table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // For example, ifExists=true yields DROP TABLE IF EXISTS 'NOTIFY_LIST', which does nothing
        // when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NOTIFY_LIST'";
        db.execSQL(sql);
    }

    protected void bindFields(SQLiteStatement stmt, NotifyList entity) {
        // Clearing first makes every slot skipped below for a null value SQL NULL, instead of
        // leaving a value bound from the previous entity.
        stmt.clearBindings();

        // Without a jid the row is keyed by the current user's own jid
        DataManager manager = DataManager.getInstance();
        // The fallback key is the current user's name plus a fixed domain suffix, and it is
        // computed on every call, even when a title is present.
        String jd = manager.getUser().getUsername();
        jd+="@im.example";
        String title = entity.getTitle();
        // Writing the fallback back onto the entity keeps getKey and updateKeyAfterInsert, which
        // both read getTitle, equal to the value bound as the primary key.
        if (title == null) {
            entity.setTitle(jd);
        }
        // Slot 1 is the NOT NULL JID primary key, so this slot is always bound.
        stmt.bindString(1, title != null ? title : jd);
 
        Integer unread = entity.getUnreadCount();
        if (unread != null) {
            stmt.bindLong(2, unread);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        // Slots follow column order, so getUrl fills slot 4 and getIcon fills slot 5; the
        // three-argument readEntity reads setUrl and setIcon from those same positions.
        String avatar = entity.getUrl();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
 
        String url = entity.getIcon();
        if (url != null) {
            stmt.bindString(5, url);
        }
 
        Date time = entity.getCreateTime();
        if (time != null) {
            // The Date is stored as milliseconds since the epoch from Date.getTime.
            stmt.bindLong(6, time.getTime());
        }
 
        Boolean isDownloadChecked = entity.getRead();
        if (isDownloadChecked != null) {
            // A Boolean is bound as 1 or 0, and a null Boolean leaves the slot NULL.
            stmt.bindLong(7, isDownloadChecked ? 1L: 0L);
        }
 
        Boolean isNightModeChecked = entity.getPinned();
        if (isNightModeChecked != null) {
            stmt.bindLong(8, isNightModeChecked ? 1L: 0L);
        }

        Boolean isNotifiable = entity.getDeleted();
        if(isNotifiable != null)
            stmt.bindLong(9,isNotifiable?1L:0);
    }

    protected void attachDaoSession(NotifyList entity) {
        super.attachEntity(entity);
        entity.setSession(daoSession);
    }

    public String readKey(Cursor cursor, int offset) {
        // The key column is declared NOT NULL, so it is read without a null check.
        return cursor.getString(offset + 0);
    }    

    public NotifyList readEntity(Cursor cursor, int offset) {
        // All nine columns go to the NotifyList constructor in table order; SQL NULL becomes Java
        // null, and any nonzero short becomes true.
        NotifyList entity = new NotifyList( //
            cursor.getString(offset + 0), // jid
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // unread
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // lastTime
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isShown
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // isStick
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // isNotifiable
        );
        return entity;
    }
     
    /**
     * Refills an existing entity through setters in slot order, mirroring bindFields, so slot 0
     * becomes the title that serves as the key.
     */
    public void readEntity(Cursor cursor, NotifyList entity, int offset) {
        entity.setTitle(cursor.getString(offset + 0));
        entity.setUnreadCount(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setRead(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setPinned(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setDeleted(cursor.isNull(offset + 8)?null:cursor.getShort(offset + 8) != 0);
     }
    
    protected String updateKeyAfterInsert(NotifyList entity, long rowId) {
        // The key is text, so the SQLite rowId is ignored and the title that bindFields bound is
        // returned as the key.
        return entity.getTitle();
    }
    
    public String getKey(NotifyList entity) {
        // A null entity yields a null key instead of an exception.
        return entity!= null?entity.getTitle():null;
    }

    /**
     * Returning true tells the base class that entities of this type may be changed in place, as
     * the three-argument readEntity does.
     */
    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
