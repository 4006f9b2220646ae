/*
 * Upgrades the schema-version-2 database one step per version: going from 1 adds the city table,
 * and any other starting version wipes and rebuilds everything.
 */
package com.teltalor.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class UpgradeOpenHelper extends SchemaOpenHelper {
    public UpgradeOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (; oldVersion < newVersion; ++oldVersion) {
            switch (oldVersion) {
                case 1:
                    CityDao.createTable(db, true);
                    break;
                default:
                    DatabaseMaster.dropAllTables(db, true);
                    onCreate(db);
                    // Returning ends the loop, since onCreate has already built the latest schema.
                    return;
            }
        }
    }
}
