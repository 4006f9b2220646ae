/*
 * Creates and drops the eleven tables of schema version 7 and hands out sessions over one
 * SQLiteDatabase. The constructor registers each DAO class with AbstractDaoMaster, which fills
 * daoConfigMap. Each newSession call passes that shared map to a new DaoSession, and the session
 * clones every config it uses, so sessions never share identity scopes.
 */
package com.teltalor.dao.user;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {

    /**
     * The flag is passed through to each DAO's createTable; with true, the UserDao statement
     * becomes CREATE TABLE IF NOT EXISTS, so tables that already exist are left untouched.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        RegionDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        NotifyDao.createTable(db, ifNotExists);
        NotifyListDao.createTable(db, ifNotExists);
        MessageDao.createTable(db, ifNotExists);
        GroupDao.createTable(db, ifNotExists);
        FriendDao.createTable(db, ifNotExists);
        FavStadiumDao.createTable(db, ifNotExists);
        ActivityStatusDao.createTable(db, ifNotExists);
        NotifySettingDao.createTable(db, ifNotExists);
        RecommendDao.createTable(db, ifNotExists);
    }
    
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        RegionDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        NotifyDao.dropTable(db, ifExists);
        NotifyListDao.dropTable(db, ifExists);
        MessageDao.dropTable(db, ifExists);
        GroupDao.dropTable(db, ifExists);
        FriendDao.dropTable(db, ifExists);
        FavStadiumDao.dropTable(db, ifExists);
        ActivityStatusDao.dropTable(db, ifExists);
        NotifySettingDao.dropTable(db, ifExists);
        RecommendDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Schema version 7 is the same number DatabaseOpenHelper hands to SQLiteOpenHelper.
        super(db, 7);
        // Every DAO class that DaoSession looks up in daoConfigMap must be registered here. A
        // missing entry makes the session's get(...).clone() throw NullPointerException.
        registerDaoClass(RegionDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(NotifyDao.class);
        registerDaoClass(NotifyListDao.class);
        registerDaoClass(MessageDao.class);
        registerDaoClass(GroupDao.class);
        registerDaoClass(FriendDao.class);
        registerDaoClass(FavStadiumDao.class);
        registerDaoClass(ActivityStatusDao.class);
        registerDaoClass(NotifySettingDao.class);
        registerDaoClass(RecommendDao.class);
    }
    
    public DaoSession newSession() {
        // Uses Session as the default identity scope; the overload below lets the caller choose
        // another IdentityScopeType for the same database and configs.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
