/*
 * Opens the database at schema version 7 and builds every DaoMaster table when the file is first
 * created; being abstract, it leaves onUpgrade to subclasses.
 */
package com.teltalor.dao.user;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public abstract class DatabaseOpenHelper extends SQLiteOpenHelper {

	public DatabaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
		super(context, name, factory, 7);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		 Log.i("greenDAO", "Creating tables for schema version 7");
		 // onCreate runs on a new, empty database, so plain CREATE TABLE without IF NOT EXISTS is
		 // used.
		 DaoMaster.createAllTables(db, false);
		
	}

}
