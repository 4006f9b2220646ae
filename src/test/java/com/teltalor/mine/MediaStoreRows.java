/*
 * Serves image rows to the photo picker from an in-memory SQLite table through a content provider
 * registered under the "media" authority. install must run before add and before any query: it
 * closes any earlier database, creates the images table and registers the provider. add then
 * inserts one row per picture. The database sits in a static field, so the provider instance
 * Robolectric creates and the static helpers share it. Only query is supported; writes through the
 * provider throw.
 */
package com.teltalor.mine;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;

/** The host's media store as the photo picker queries it: a table of pictures, asked in SQL. */
public class MediaStoreRows extends ContentProvider {
    private static SQLiteDatabase db;

    /** Registers the provider under the "media" authority with no pictures. */
    static void install() {
        if (db != null) {
            db.close();
        }
        // Passing null as the path makes an in-memory database, so each install starts with no
        // pictures.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, datetaken INTEGER)");
        Robolectric.setupContentProvider(MediaStoreRows.class, "media");
    }

    /** Writes a picture file and adds it to the folder. */
    static void add(File picture, int folderId, String folder) throws Exception {
        Ui.picture(picture);
        db.execSQL("INSERT INTO images (_data, bucket_id, bucket_display_name, datetaken) VALUES (?, ?, ?, ?)",
                new Object[] {picture.getPath(), folderId, folder, System.currentTimeMillis()});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // An absent selection becomes "(1)", which matches every row and keeps the WHERE clause
        // valid when the id filter is appended.
        String where = "(" + (selection == null ? "1" : selection) + ")";
        // A URI with more than three path segments is taken to name one row: its last segment,
        // parsed as a long, restricts the result to that _id.
        if (uri.getPathSegments().size() > 3) {
            where += " AND _id = " + Long.parseLong(uri.getLastPathSegment());
        }
        return db.rawQuery("SELECT " + (projection == null ? "*" : String.join(", ", projection)) + " FROM images WHERE "
                + where + (sortOrder == null ? "" : " ORDER BY " + sortOrder), selectionArgs);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
