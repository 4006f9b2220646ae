/*
 * Registers the five DAO classes of schema version 2 with the greenDAO master, and offers static
 * helpers that create or drop all of their tables. The open helpers call these helpers when they
 * create or wipe the database. Each new Session gets the master's database and DAO configuration
 * map.
 */
package com.teltalor.dao;

import android.database.sqlite.SQLiteDatabase;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DatabaseMaster extends de.greenrobot.dao.AbstractDaoMaster {

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Tables are created in this fixed order; passing true adds IF NOT EXISTS, so running this
        // on an existing database does not fail.
        SportDao.createTable(db, ifNotExists);
        StadiumTypeDao.createTable(db, ifNotExists);
        LocationDao.createTable(db, ifNotExists);
        RegionDao.createTable(db, ifNotExists);
        CityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        SportDao.dropTable(db, ifExists);
        StadiumTypeDao.dropTable(db, ifExists);
        LocationDao.dropTable(db, ifExists);
        RegionDao.dropTable(db, ifExists);
        CityDao.dropTable(db, ifExists);
    }

    public DatabaseMaster(SQLiteDatabase db) {
        super(db, 2);
        registerDaoClass(SportDao.class);
        registerDaoClass(StadiumTypeDao.class);
        registerDaoClass(LocationDao.class);
        registerDaoClass(RegionDao.class);
        registerDaoClass(CityDao.class);
    }

    /**
     * Default sessions use Session identity scope, so within one session the same row loads as the
     * same entity object.
     */
    public Session newSession() {
        return new Session(db, de.greenrobot.dao.identityscope.IdentityScopeType.Session, daoConfigMap);
    }

    public Session newSession(de.greenrobot.dao.identityscope.IdentityScopeType type) {
        return new Session(db, type, daoConfigMap);
    }
}
