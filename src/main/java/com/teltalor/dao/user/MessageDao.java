/*
 * Stores Message2 objects in the MESSAGE SQLite table for greenDAO's AbstractDao, which calls the
 * hooks defined here. bindValues writes an entity into a statement, readEntity and updateEntity
 * read a cursor row back, and readKey, getKey and updateKeyAfterInsert manage the nullable Long
 * key in the _id column. Columns are addressed by position, so Properties, createTable, the bind
 * indexes (position plus one) and the cursor reads (offset plus position) must change together.
 * TIME holds a java.util.Date as milliseconds, the two REAL columns hold Doubles, and the
 * constructor's DaoSession is given to each attached entity.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "MESSAGE".
*/
public class MessageDao extends de.greenrobot.dao.AbstractDao<Message2, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable, which do not use
     * this constant.
     */
    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message2.
     */
    public static class Properties {
        /**
         * The key is a nullable Long, so an entity can be inserted with no id and have SQLite
         * choose one. The column is named _id, not ID.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, Long.class, "id", true, "_id");
        /**
         * JID is the only non-key column declared NOT NULL in createTable, and bindValues binds it
         * without a null check.
         */
        public final static de.greenrobot.dao.Property Jid = new de.greenrobot.dao.Property(1, String.class, "jid", false, "JID");
        public final static de.greenrobot.dao.Property Uuid = new de.greenrobot.dao.Property(2, String.class, "uuid", false, "UUID");
        public final static de.greenrobot.dao.Property Status = new de.greenrobot.dao.Property(3, Integer.class, "status", false, "STATUS");
        /**
         * Date maps to an INTEGER column; bindValues and the cursor readers convert to and from
         * milliseconds.
         */
        public final static de.greenrobot.dao.Property Time = new de.greenrobot.dao.Property(4, java.util.Date.class, "time", false, "TIME");
        public final static de.greenrobot.dao.Property Content = new de.greenrobot.dao.Property(5, String.class, "content", false, "CONTENT");
        public final static de.greenrobot.dao.Property Filename = new de.greenrobot.dao.Property(6, String.class, "filename", false, "FILENAME");
        public final static de.greenrobot.dao.Property User = new de.greenrobot.dao.Property(7, String.class, "user", false, "USER");
        public final static de.greenrobot.dao.Property Type = new de.greenrobot.dao.Property(8, Integer.class, "type", false, "TYPE");
        public final static de.greenrobot.dao.Property Duration = new de.greenrobot.dao.Property(9, Integer.class, "duration", false, "DURATION");
        public final static de.greenrobot.dao.Property Latitude = new de.greenrobot.dao.Property(10, Double.class, "latitude", false, "LATITUDE");
        public final static de.greenrobot.dao.Property Longitude = new de.greenrobot.dao.Property(11, Double.class, "longitude", false, "LONGITUDE");
        public final static de.greenrobot.dao.Property Width = new de.greenrobot.dao.Property(12, Integer.class, "width", false, "WIDTH");
        public final static de.greenrobot.dao.Property Height = new de.greenrobot.dao.Property(13, Integer.class, "height", false, "HEIGHT");
    }

    /**
     * Set once in the constructor and used only by attachEntity, which passes it to each entity.
     */
    private DaoSession daoSession;

    public MessageDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: with true the SQL reads CREATE TABLE IF NOT EXISTS 'MESSAGE' and is a no-op on
        // an existing table; with false, a repeat call makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so inserting NULL makes SQLite assign the
        // next rowid. JID is NOT NULL, so a row without it fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "'MESSAGE' (" +
                "'_id' INTEGER PRIMARY KEY ," + // 0: id
                "'JID' TEXT NOT NULL ," + // 1: jid
                "'UUID' TEXT," + // 2: uuid
                "'STATUS' INTEGER," + // 3: status
                "'TIME' INTEGER," + // 4: time
                "'CONTENT' TEXT," + // 5: content
                "'FILENAME' TEXT," + // 6: filename
                "'USER' TEXT," + // 7: user
                "'TYPE' INTEGER," + // 8: type
                "'DURATION' INTEGER," + // 9: duration
                "'LATITUDE' REAL," + // 10: latitude
                "'LONGITUDE' REAL," + // 11: longitude
                "'WIDTH' INTEGER," + // 12: width
                "'HEIGHT' INTEGER);"); // 13: height
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no MESSAGE table, execSQL throws; with true the drop is a no-op
        // in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MESSAGE'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Message2 entity) {
        // Resets all parameters to NULL, so every value skipped below for being null goes in as
        // NULL instead of a value left from an earlier binding.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the key on insert; a set id, say
        // 42, is written as _id 42.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, so getTargetId() must be non-null: Android's bindString
        // rejects null with IllegalArgumentException, and the JID column is NOT NULL as well.
        stmt.bindString(2, entity.getTargetId());
 
        String uuid = entity.getContent();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
 
        Integer status = entity.getType();
        if (status != null) {
            stmt.bindLong(4, status);
        }
 
        java.util.Date time = entity.getCreateTime();
        if (time != null) {
            // Stored as Date.getTime(), milliseconds since the epoch; for example, a Date 1.5
            // seconds after the epoch is stored as 1500.
            stmt.bindLong(5, time.getTime());
        }
 
        String content = entity.getTitle();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        String filename = entity.getImageUrl();
        if (filename != null) {
            stmt.bindString(7, filename);
        }
 
        String user = entity.getPayload();
        if (user != null) {
            stmt.bindString(8, user);
        }
 
        Integer type = entity.getStatus();
        if (type != null) {
            stmt.bindLong(9, type);
        }
 
        Integer duration = entity.getUnreadCount();
        if (duration != null) {
            stmt.bindLong(10, duration);
        }
 
        Double latitude = entity.getLatitude();
        if (latitude != null) {
            // bindDouble writes into a REAL column, so fractional coordinates are kept, unlike the
            // bindLong path used for the Integer fields.
            stmt.bindDouble(11, latitude);
        }
 
        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(12, longitude);
        }
 
        Integer width = entity.getPriority();
        if (width != null) {
            stmt.bindLong(13, width);
        }
 
        Integer height = entity.getExpireDays();
        if (height != null) {
            stmt.bindLong(14, height);
        }
    }

    /**
     * super.attachEntity is required here, since attachEntity is this method itself.
     */
    protected void attachEntity(Message2 entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity holds the session this DAO was built with.
        entity.setSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        // isNull lets a NULL _id come back as a null key instead of whatever getLong yields for
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    public Message2 readEntity(Cursor cursor, int offset) {
        // Passes the columns in table order as constructor arguments, so this order must match the
        // constructor. offset is where MESSAGE's columns begin; with offset 2, for example, _id is
        // read from column 2 and HEIGHT from column 15.
        Message2 entity = new Message2(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // jid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uuid
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)), // time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // filename
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // user
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // duration
            cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10), // latitude
            cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11), // longitude
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // width
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // height
        );
        return entity;
    }
     
    public void updateEntity(Cursor cursor, Message2 entity, int offset) {
        // Overwrites an existing object column by column, and every nullable column is checked
        // with isNull so NULL stays null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check, because the JID column is NOT NULL in the table.
        entity.setTargetId(cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        // Rebuilds the Date from the stored milliseconds, so 1500 becomes a Date 1.5 seconds after
        // the epoch; a NULL TIME becomes null.
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : new java.util.Date(cursor.getLong(offset + 4)));
        entity.setTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPayload(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUnreadCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLatitude(cursor.isNull(offset + 10) ? null : cursor.getDouble(offset + 10));
        entity.setLongitude(cursor.isNull(offset + 11) ? null : cursor.getDouble(offset + 11));
        entity.setPriority(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setExpireDays(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }
    
    protected Long updateKeyAfterInsert(Message2 entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id. Since _id is INTEGER PRIMARY
        // KEY, this is the stored _id, including when SQLite chose it for a null id.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Message2 entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Override of the base DAO, delegating to the app's method above.

    @Override
    public void readEntity(Cursor cursor, Message2 entity, int offset) {
        // This path shares its body with updateEntity, so any change to the column mapping there
        // applies here as well.
        updateEntity(cursor, entity, offset);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base DAO that Message2 objects accept written-back values such as the key
        // after insert; the answer is the same for every entity.
        return true;
    }
}
