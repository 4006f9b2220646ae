/*
 * Maps User objects to the 29-column USER table. createTable and dropTable manage the table.
 * bindValues writes an entity into a statement by 1-based parameter index, and the two readEntity
 * methods build or refill a User from a cursor row by 0-based offset. One column order is shared
 * by the Properties ordinals, the CREATE TABLE text, the bind indices and the cursor offsets, so
 * ordinal i is parameter i+1 and cursor column offset+i; changing one without the others shifts
 * every later value. The long ID is the key, and it is written back after insert.
 */
package com.teltalor.dao.user;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table USER.
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Same name that createTable and dropTable quote in their SQL.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.
    */
    public static class Properties {
        /**
         * The first argument is the column's position in a row, used as the cursor offset. The
         * true flag marks ID as the primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "ID");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Slogan = new Property(3, String.class, "slogan", false, "SLOGAN");
        public final static Property AccessToken = new Property(4, String.class, "access_token", false, "ACCESS_TOKEN");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        public final static Property Jid = new Property(7, String.class, "jid", false, "JID");
        public final static Property Type = new Property(8, Integer.class, "type", false, "TYPE");
        public final static Property AccessType = new Property(9, Integer.class, "access_type", false, "ACCESS_TYPE");
        /**
         * Long rather than long so a NULL REGION_ID can load as null.
         */
        public final static Property RegionId = new Property(10, Long.class, "region_id", false, "REGION_ID");
        public final static Property CoverImage = new Property(11, String.class, "cover_image", false, "COVER_IMAGE");
        public final static Property Avatar = new Property(12, String.class, "avatar", false, "AVATAR");
        public final static Property FirstLogin = new Property(13, Integer.class, "first_login", false, "FIRST_LOGIN");
        public final static Property Gender = new Property(14, Short.class, "gender", false, "GENDER");
        /**
         * A Date held as an INTEGER column of epoch milliseconds.
         */
        public final static Property Birthday = new Property(15, Date.class, "birthday", false, "BIRTHDAY");
        public final static Property RemindComment = new Property(16, Integer.class, "remind_comment", false, "REMIND_COMMENT");
        public final static Property RemindActivityNews = new Property(17, Integer.class, "remind_activity_news", false, "REMIND_ACTIVITY_NEWS");
        public final static Property RemindFriendInviting = new Property(18, Integer.class, "remind_friend_inviting", false, "REMIND_FRIEND_INVITING");
        public final static Property JoinedActivityNum = new Property(19, Integer.class, "joined_activity_num", false, "JOINED_ACTIVITY_NUM");
        public final static Property LaunchedActivityNum = new Property(20, Integer.class, "launched_activity_num", false, "LAUNCHED_ACTIVITY_NUM");
        public final static Property SubscribedStadiumNum = new Property(21, Integer.class, "subscribed_stadium_num", false, "SUBSCRIBED_STADIUM_NUM");
        public final static Property SubscribedActivityNum = new Property(22, Integer.class, "subscribed_activity_num", false, "SUBSCRIBED_ACTIVITY_NUM");
        public final static Property RemindGroupInviting = new Property(23, Integer.class, "remind_group_inviting", false, "REMIND_GROUP_INVITING");
        public final static Property RemindActivityInviting = new Property(24, Integer.class, "remind_activity_inviting", false, "REMIND_ACTIVITY_INVITING");
        public final static Property Sports = new Property(25, String.class, "sports", false, "SPORTS");
        public final static Property LocRegionId = new Property(26, Long.class, "loc_region_id", false, "LOC_REGION_ID");
        public final static Property LocName = new Property(27, String.class, "loc_name", false, "LOC_NAME");
        /**
         * A Boolean held as an INTEGER 0 or 1, or NULL.
         */
        public final static Property IsSpeaker = new Property(28, Boolean.class, "isSpeaker", false, "IS_SPEAKER");
    };

    /**
     * Kept so attachEntity can hand the owning session to each User.
     */
    private DaoSession daoSession;

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }
    
    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // For example, true yields CREATE TABLE IF NOT EXISTS 'USER' (...), and false yields
        // CREATE TABLE 'USER' (...), which fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so the rowid an
        // insert returns is the row's ID.
        db.execSQL("CREATE TABLE " + constraint + "'USER' (" + //
                "'ID' INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "'CODE' TEXT," + // 1: code
                "'NAME' TEXT," + // 2: name
                "'SLOGAN' TEXT," + // 3: slogan
                "'ACCESS_TOKEN' TEXT," + // 4: accessToken
                "'EMAIL' TEXT," + // 5: email
                "'MOBILE' TEXT," + // 6: mobile
                "'JID' TEXT," + // 7: jid
                "'TYPE' INTEGER," + // 8: type
                "'ACCESS_TYPE' INTEGER," + // 9: accessType
                "'REGION_ID' INTEGER," + // 10: regionId
                "'COVER_IMAGE' TEXT," + // 11: coverImage
                "'AVATAR' TEXT," + // 12: avatar
                "'FIRST_LOGIN' INTEGER," + // 13: firstLogin
                "'GENDER' INTEGER," + // 14: gender
                "'BIRTHDAY' INTEGER," + // 15: birthday
                "'REMIND_COMMENT' INTEGER," + // 16: remindComment
                "'REMIND_ACTIVITY_NEWS' INTEGER," + // 17: remindActivityNews
                "'REMIND_FRIEND_INVITING' INTEGER," + // 18: remindFriendInviting
                "'JOINED_ACTIVITY_NUM' INTEGER," + // 19: joinedActivityNum
                "'LAUNCHED_ACTIVITY_NUM' INTEGER," + // 20: launchedActivityNum
                "'SUBSCRIBED_STADIUM_NUM' INTEGER," + // 21: subscribedStadiumNum
                "'SUBSCRIBED_ACTIVITY_NUM' INTEGER," + // 22: subscribedActivityNum
                "'REMIND_GROUP_INVITING' INTEGER," + // 23: remindGroupInviting
                "'REMIND_ACTIVITY_INVITING' INTEGER," + // 24: remindActivityInviting
                "'SPORTS' TEXT," + // 25: sports
                "'LOC_REGION_ID' INTEGER," + // 26: locRegionId
                "'LOC_NAME' TEXT," + // 27: locName
                "'IS_SPEAKER' INTEGER);"); // 28: isSpeaker
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true the SQL is DROP TABLE IF EXISTS 'USER'. With false, dropping a
        // missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER'";
        db.execSQL(sql);
    }

    /**@inheritdoc*/
    @Override
    protected void bindValues(SQLiteStatement stmt, User entity) {
        // Clears bindings first so a reused statement keeps no value from the previous entity. A
        // parameter skipped below because its value is null is then sent as NULL.
        stmt.clearBindings();
 
        // ID is bound unconditionally at parameter 1; every other column is bound only when its
        // value is non-null.
        stmt.bindLong(1, entity.getId());
 
        // getNickname's value goes to parameter 2, the CODE column. Each block below likewise
        // binds one getter to the parameter that is its column's ordinal plus one.
        String code = entity.getNickname();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String name = entity.getEmail();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String slogan = entity.getPhone();
        if (slogan != null) {
            stmt.bindString(4, slogan);
        }
 
        String accessToken = entity.getAddress();
        if (accessToken != null) {
            stmt.bindString(5, accessToken);
        }
 
        String email = entity.getCity();
        if (email != null) {
            stmt.bindString(6, email);
        }
 
        String mobile = entity.getProvince();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String jid = entity.getZipCode();
        if (jid != null) {
            stmt.bindString(8, jid);
        }
 
        // Integer values are widened to long for bindLong, so parameter 9 (TYPE) holds getGender's
        // number unchanged.
        Integer type = entity.getGender();
        if (type != null) {
            stmt.bindLong(9, type);
        }
 
        Integer accessType = entity.getLevel();
        if (accessType != null) {
            stmt.bindLong(10, accessType);
        }
 
        // getProfileId is written to REGION_ID at parameter 11.
        Long regionId = entity.getProfileId();
        if (regionId != null) {
            stmt.bindLong(11, regionId);
        }
 
        String coverImage = entity.getRemark();
        if (coverImage != null) {
            stmt.bindString(12, coverImage);
        }
 
        String avatar = entity.getAvatarUrl();
        if (avatar != null) {
            stmt.bindString(13, avatar);
        }
 
        Integer firstLogin = entity.getStatus();
        if (firstLogin != null) {
            stmt.bindLong(14, firstLogin);
        }
 
        // The Short from getType is widened to long into GENDER at parameter 15; readEntity reads
        // it back with getShort.
        Short gender = entity.getType();
        if (gender != null) {
            stmt.bindLong(15, gender);
        }
 
        // Stored as epoch milliseconds. A Date whose getTime() is 1000 binds 1000, and readEntity
        // rebuilds it as new Date(1000).
        java.util.Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(16, birthday.getTime());
        }
 
        Integer remindComment = entity.getRank();
        if (remindComment != null) {
            stmt.bindLong(17, remindComment);
        }
 
        Integer remindActivityNews = entity.getPoints();
        if (remindActivityNews != null) {
            stmt.bindLong(18, remindActivityNews);
        }
 
        Integer remindFriendInviting = entity.getVisits();
        if (remindFriendInviting != null) {
            stmt.bindLong(19, remindFriendInviting);
        }
 
        Integer joinedActivityNum = entity.getFollowers();
        if (joinedActivityNum != null) {
            stmt.bindLong(20, joinedActivityNum);
        }
 
        Integer launchedActivityNum = entity.getFollowing();
        if (launchedActivityNum != null) {
            stmt.bindLong(21, launchedActivityNum);
        }
 
        Integer subscribedStadiumNum = entity.getPosts();
        if (subscribedStadiumNum != null) {
            stmt.bindLong(22, subscribedStadiumNum);
        }
 
        Integer subscribedActivityNum = entity.getLikes();
        if (subscribedActivityNum != null) {
            stmt.bindLong(23, subscribedActivityNum);
        }
 
        Integer remindGroupInviting = entity.getComments();
        if (remindGroupInviting != null) {
            stmt.bindLong(24, remindGroupInviting);
        }
 
        Integer remindActivityInviting = entity.getShares();
        if (remindActivityInviting != null) {
            stmt.bindLong(25, remindActivityInviting);
        }
 
        String sports = entity.getSignature();
        if (sports != null) {
            stmt.bindString(26, sports);
        }
 
        // getGroupId is written to LOC_REGION_ID at parameter 27.
        Long locRegionId = entity.getGroupId();
        if (locRegionId != null) {
            stmt.bindLong(27, locRegionId);
        }
 
        String locName = entity.getExtra();
        if (locName != null) {
            stmt.bindString(28, locName);
        }
 
        // true binds 1 and false binds 0. null is left unbound and stays NULL, so all three states
        // survive a save and reload.
        Boolean isSpeaker = entity.getVerified();
        if (isSpeaker != null) {
            stmt.bindLong(29, isSpeaker ? 1L: 0L);
        }
    }

    /** @inheritdoc */
    public Long getKey(User entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }
    
    @Override
    protected void attachEntity(User entity) {
        super.attachEntity(entity);
        // Gives every User that the base class attaches a reference to this DAO's session.
        entity.attachSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row. With offset 5, the ID is
        // read from column 5. ID is NOT NULL, so it is read without an isNull check.
        return cursor.getLong(offset + 0);    
    }
    
    /** @inheritdoc */
    public User readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order. Each nullable column is checked with isNull
        // first, so a NULL yields null instead of whatever the typed getter returns. For example,
        // with offset 3, BIRTHDAY is read from column 18 and IS_SPEAKER from column 31, where any
        // non-zero short becomes true.
        User entity = new User( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // slogan
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // accessToken
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // email
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // jid
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // type
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // accessType
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // regionId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // coverImage
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // avatar
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // firstLogin
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14), // gender
            cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)), // birthday
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // remindComment
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // remindActivityNews
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // remindFriendInviting
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // joinedActivityNum
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // launchedActivityNum
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // subscribedStadiumNum
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // subscribedActivityNum
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // remindGroupInviting
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // remindActivityInviting
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // sports
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // locRegionId
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // locName
            cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0 // isSpeaker
        );
        return entity;
    }
     
    /** @inheritdoc */
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing instance with the same offsets as the constructor form. Each setter
        // receives the column its matching getter was bound to, for example setNickname takes
        // offset+1 (CODE), where bindValues wrote getNickname.
        entity.setId(cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvince(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZipCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setGender(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setLevel(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setProfileId(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAvatarUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        // GENDER is read as a short into setType, mirroring getType being bound at parameter 15.
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14));
        entity.setBirthday(cursor.isNull(offset + 15) ? null : new java.util.Date(cursor.getLong(offset + 15)));
        entity.setRank(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setPoints(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setVisits(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setFollowers(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setFollowing(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setPosts(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setLikes(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setComments(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setShares(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setSignature(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setGroupId(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setExtra(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // IS_SPEAKER 1 gives true, 0 gives false, and NULL gives null.
        entity.setVerified(cursor.isNull(offset + 28) ? null : cursor.getShort(offset + 28) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(User entity, long rowId) {
        // The insert's rowId is stored as the entity's id. Because ID aliases the rowid, an insert
        // returning rowId 42 leaves id 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    protected boolean isEntityUpdateable() {
        // Reports that User instances can be updated in place, which the in-place readEntity
        // overload above supports.
        return true;
    }
}
