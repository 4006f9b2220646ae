/*
 * Maps Group objects to rows of the GROUPS SQLite table for greenDAO's AbstractDao, which calls
 * the hooks defined here. bindValues fills an insert or update statement, readEntity and
 * updateEntity turn a cursor row back into a Group, and readKey, getKey and updateKeyAfterInsert
 * handle the long key in the ID column. Every hook addresses columns by position, so these must
 * change together: the indexes in Properties, the column order in createTable, the bind parameters
 * (position plus one) and the cursor reads (offset plus position). The DaoSession given to the
 * constructor is kept and handed to each entity the base class attaches.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

/** 
 * DAO for table "GROUPS".
*/
public class GroupDao extends de.greenrobot.dao.AbstractDao<Group, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable, since those SQL
     * strings do not use this constant.
     */
    public static final String TABLENAME = "GROUPS";

    /**
     * Properties of entity Group.
     */
    public static class Properties {
        /**
         * Entries follow column order: the first number is the position in createTable and the last
         * string the column name, so adding or moving a column means changing both places together.
         * Only Id passes true and uses primitive long.
         */
        public final static de.greenrobot.dao.Property Id = new de.greenrobot.dao.Property(0, long.class, "id", true, "ID");
        public final static de.greenrobot.dao.Property Jid = new de.greenrobot.dao.Property(1, String.class, "jid", false, "JID");
        public final static de.greenrobot.dao.Property Name = new de.greenrobot.dao.Property(2, String.class, "name", false, "NAME");
        public final static de.greenrobot.dao.Property CoverImage = new de.greenrobot.dao.Property(3, String.class, "cover_image", false, "COVER_IMAGE");
        /**
         * Integer.class rather than int lets this and the other numeric columns hold NULL, which
         * the cursor readers turn into a null Integer rather than a number.
         */
        public final static de.greenrobot.dao.Property SportId = new de.greenrobot.dao.Property(4, Integer.class, "sport_id", false, "SPORT_ID");
        public final static de.greenrobot.dao.Property RegionId = new de.greenrobot.dao.Property(5, Integer.class, "region_id", false, "REGION_ID");
        public final static de.greenrobot.dao.Property Role = new de.greenrobot.dao.Property(6, Integer.class, "role", false, "ROLE");
        public final static de.greenrobot.dao.Property MemberNum = new de.greenrobot.dao.Property(7, Integer.class, "member_num", false, "MEMBER_NUM");
        public final static de.greenrobot.dao.Property CreatorId = new de.greenrobot.dao.Property(8, Integer.class, "creator_id", false, "CREATOR_ID");
        public final static de.greenrobot.dao.Property ActivityNum = new de.greenrobot.dao.Property(9, Integer.class, "activity_num", false, "ACTIVITY_NUM");
        public final static de.greenrobot.dao.Property IsInternal = new de.greenrobot.dao.Property(10, Integer.class, "is_internal", false, "IS_INTERNAL");
        public final static de.greenrobot.dao.Property Slogan = new de.greenrobot.dao.Property(11, String.class, "slogan", false, "SLOGAN");
        public final static de.greenrobot.dao.Property Type = new de.greenrobot.dao.Property(12, Integer.class, "type", false, "TYPE");
    }

    /**
     * Set once in the constructor and used only by attachEntity, which gives it to each entity.
     */
    private DaoSession daoSession;

    public GroupDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: with true the SQL starts CREATE TABLE IF NOT EXISTS 'GROUPS' and does nothing
        // if the table exists; with false, a second call makes SQLite reject the statement and
        // execSQL throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY, so SQLite uses it as the rowid; NOT NULL fits a key that
        // bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "'GROUPS' (" +
                "'ID' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'JID' TEXT," + // 1: jid
                "'NAME' TEXT," + // 2: name
                "'COVER_IMAGE' TEXT," + // 3: coverImage
                "'SPORT_ID' INTEGER," + // 4: sportId
                "'REGION_ID' INTEGER," + // 5: regionId
                "'ROLE' INTEGER," + // 6: role
                "'MEMBER_NUM' INTEGER," + // 7: memberNum
                "'CREATOR_ID' INTEGER," + // 8: creatorId
                "'ACTIVITY_NUM' INTEGER," + // 9: activityNum
                "'IS_INTERNAL' INTEGER," + // 10: isInternal
                "'SLOGAN' TEXT," + // 11: slogan
                "'TYPE' INTEGER);"); // 12: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no GROUPS table, SQLite reports an error and execSQL throws;
        // with true the drop is a no-op in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GROUPS'";
        db.execSQL(sql);
    }

    protected void bindValues(SQLiteStatement stmt, Group entity) {
        // clearBindings resets every parameter to NULL, so a parameter skipped below for a null
        // value is written as NULL rather than keeping a value from an earlier binding.
        stmt.clearBindings();
        // Parameters are one-based, so column position n in createTable is parameter n+1. The id
        // is bound without a null check, so an insert writes the entity's own id as the row ID
        // instead of letting SQLite choose one.
        stmt.bindLong(1, entity.getId());
 
        // Each nullable value is bound only when present; for example, a Group whose getName() is
        // null leaves parameter 2, the JID column, as NULL.
        String jid = entity.getName();
        if (jid != null) {
            stmt.bindString(2, jid);
        }
 
        String name = entity.getDescription();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String coverImage = entity.getIcon();
        if (coverImage != null) {
            stmt.bindString(4, coverImage);
        }
 
        // Integer values are widened to long by bindLong and stored as is in the INTEGER column.
        Integer sportId = entity.getMemberCount();
        if (sportId != null) {
            stmt.bindLong(5, sportId);
        }
 
        Integer regionId = entity.getMaxMembers();
        if (regionId != null) {
            stmt.bindLong(6, regionId);
        }
 
        Integer role = entity.getOwnerId();
        if (role != null) {
            stmt.bindLong(7, role);
        }
 
        Integer memberNum = entity.getType();
        if (memberNum != null) {
            stmt.bindLong(8, memberNum);
        }
 
        Integer creatorId = entity.getState();
        if (creatorId != null) {
            stmt.bindLong(9, creatorId);
        }
 
        Integer activityNum = entity.getCreateTime();
        if (activityNum != null) {
            stmt.bindLong(10, activityNum);
        }
 
        Integer isInternal = entity.getLevel();
        if (isInternal != null) {
            stmt.bindLong(11, isInternal);
        }
 
        // Parameter 12 is the SLOGAN TEXT column, the last string; parameter 13 after it is TYPE,
        // the final column.
        String slogan = entity.getTag();
        if (slogan != null) {
            stmt.bindString(12, slogan);
        }
 
        Integer type = entity.getFlags();
        if (type != null) {
            stmt.bindLong(13, type);
        }
    }

    /**
     * Must call super.attachEntity, not attachEntity: this method is the override, so calling
     * attachEntity here would recurse without end.
     */
    protected void attachEntity(Group entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity receives the session this DAO was built with.
        entity.setSession(daoSession);
    }

    public Long readKey(Cursor cursor, int offset) {
        // No isNull check because ID is NOT NULL. offset is where this table's columns start in
        // the cursor: 0 for a plain query on GROUPS, higher when the row also holds another
        // table's columns.
        return cursor.getLong(offset + 0);
    }    

    public Group readEntity(Cursor cursor, int offset) {
        // Passes the columns in table order as constructor arguments, so this order must match the
        // constructor's parameters. With offset 5, for example, the id is read from cursor column
        // 5 and TYPE from column 17.
        Group entity = new Group(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // jid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coverImage
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sportId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // regionId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // role
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // memberNum
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // creatorId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // activityNum
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // isInternal
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // slogan
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12) // type
        );
        return entity;
    }
     
    public void updateEntity(Cursor cursor, Group entity, int offset) {
        // Fills an existing Group in place instead of creating one. isNull guards every nullable
        // column because what getInt and getString return for NULL depends on the Cursor
        // implementation; the guard keeps NULL as null.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMemberCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMaxMembers(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setOwnerId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setType(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setLevel(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setTag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFlags(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
     }
    
    protected Long updateKeyAfterInsert(Group entity, long rowId) {
        // Copies the rowid from the insert into the entity. Because ID is INTEGER PRIMARY KEY,
        // that rowid is the ID value itself, so the returned key equals the stored ID.
        entity.setId(rowId);
        return rowId;
    }
    
    public Long getKey(Group entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    // Override of the base DAO, delegating to the app's method above.

    @Override
    public void readEntity(Cursor cursor, Group entity, int offset) {
        // This path shares its body with updateEntity, so a column change made there applies here
        // too.
        updateEntity(cursor, entity, offset);
    }

    @Override
    protected boolean isEntityUpdateable() {
        // Tells the base DAO that Group objects can have values written into them, such as the key
        // after an insert; the answer is the same for every entity.
        return true;
    }
}
