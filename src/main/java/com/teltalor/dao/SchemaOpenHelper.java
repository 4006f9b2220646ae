/*
 * Opens the database at schema version 2 and builds all tables when the file is first created;
 * subclasses supply the upgrade path.
 */
package com.teltalor.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class SchemaOpenHelper extends SQLiteOpenHelper {
    public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("greenDAO",
                "Creating tables for schema version 2");
        // false means no IF NOT EXISTS, which suits a brand-new file.
        DatabaseMaster.createAllTables(db, false);
    }
}
