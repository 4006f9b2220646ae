/*
 * Upgrades the user message database one schema version at a time, from the stored version up to
 * the one the helper was built for. Steps one through six add columns or a table to GROUPS and
 * MESSAGE. Step five also rewrites each MESSAGE row: it parses the row's old JSON content with a
 * shared Gson instance and spreads the fields into the new columns. Any other starting version
 * drops all tables and rebuilds them through onCreate.
 */
package com.teltalor.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonParseException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltalor.api.DateAdapter;
import com.teltalor.api.SqlDateAdapter;
import com.teltalor.api.TimeAdapter;
import com.teltalor.dao.user.DaoMaster;
import com.teltalor.dao.user.DatabaseOpenHelper;
import com.teltalor.dao.user.MessageDao;
import com.teltalor.dao.user.RecommendDao;
import com.teltalor.model.MessageView;

import java.sql.Date;
import java.sql.Time;
import java.util.Locale;

public class MigrationOpenHelper extends DatabaseOpenHelper {
    /**
     * Reads only fields marked with Expose, and parses java.util.Date, java.sql.Date in yyyy-MM-dd
     * form, and Time through the registered adapters; it is static, so all helpers share one
     * instance.
     */
    private static final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation()
            .registerTypeAdapter(java.util.Date.class, new DateAdapter())
            .registerTypeAdapter(Date.class, new SqlDateAdapter("yyyy-MM-dd"))
            .registerTypeAdapter(Time.class, new TimeAdapter())
            .create();
    private String databaseName;

    public MigrationOpenHelper(Context context, String name,
                               SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        databaseName = name;
    }

    public String getName() {
        return databaseName;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each pass applies the step that leads out of oldVersion; upgrading from 4 to 7 runs
        // cases 4, 5 and 6 in that order, so each step can rely on the columns added by the ones
        // before it.
        for (; oldVersion < newVersion; ++oldVersion) {
            switch (oldVersion) {
                case 1:
                    db.execSQL("ALTER TABLE 'GROUPS' ADD COLUMN 'IS_INTERNAL' INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE 'GROUPS' ADD COLUMN 'SLOGAN' TEXT DEFAULT '';");
                    break;
                case 2:
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'UUID' TEXT DEFAULT '';"); // 消息 UUID
                    break;
                case 3:
                    RecommendDao.createTable(db, true);
                    break;
                case 4:
                    db.execSQL("ALTER TABLE 'GROUPS' ADD COLUMN 'TYPE' INTEGER DEFAULT 0;");
                    break;
                case 5: {
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'FILENAME' TEXT DEFAULT '';");
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'USER' TEXT DEFAULT '';");
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'TYPE' INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'DURATION' INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'LATITUDE' REAL DEFAULT 0.0;");
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'LONGITUDE' REAL DEFAULT 0.0;");
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'WIDTH' INTEGER DEFAULT 0;");
                    db.execSQL("ALTER TABLE 'MESSAGE' ADD COLUMN 'HEIGHT' INTEGER DEFAULT 0;");

                    // 迁移
                    Cursor cursor = db.query("MESSAGE", new String[]{MessageDao.Properties.Id.columnName, MessageDao.Properties.Content.columnName}, null, null, null, null, null);
                    // The ALTER statements above must run before this loop, because its update
                    // writes into USER, TYPE and the other new columns; the query read only the id
                    // and content of every row.
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            int id = cursor.getInt(cursor.getColumnIndex(MessageDao.Properties.Id.columnName));
                            String content = cursor.getString(cursor.getColumnIndex(MessageDao.Properties.Content.columnName));
                            // Rows with null content keep the column defaults set by the ALTER
                            // statements.
                            if (content == null) {
                                continue;
                            }
                            // A row whose content fails to parse throws JsonParseException and is skipped
                            // unchanged; other exceptions are not caught.
                            try {
                                MessageView message = gson.fromJson(content, MessageView.class);
                                int type = message.getMessageType();
                                // status 10 and 11 become message types 12 and 4
                                switch (message.getStatus()) {
                                    case 10:
                                        type = 12;
                                        break;
                                    case 11:
                                        type = 4;
                                        break;
                                    default:
                                }
                                // 数据校正
                                ContentValues values = new ContentValues();
                                values.put(MessageDao.Properties.Content.columnName, message.getContent());
                                // The user object is stored as its own JSON string, while the
                                // content column is replaced by the inner content field of the
                                // parsed message.
                                values.put(MessageDao.Properties.User.columnName, gson.toJson(message.getUser()));
                                values.put(MessageDao.Properties.Type.columnName, type);
                                values.put(MessageDao.Properties.Duration.columnName, message.getDuration());
                                values.put(MessageDao.Properties.Latitude.columnName, message.getLatitude());
                                values.put(MessageDao.Properties.Longitude.columnName, message.getLongitude());
                                values.put(MessageDao.Properties.Width.columnName, message.getWidth());
                                values.put(MessageDao.Properties.Height.columnName, message.getHeight());
                                // The where clause is built with Locale.US so the id is written
                                // with ASCII digits; for id 42 it reads as the Id column name
                                // followed by = 42.
                                db.update("MESSAGE", values, String.format(Locale.US, "%s = %d", MessageDao.Properties.Id.columnName, id), null);
                            } catch (JsonParseException ignore) {
                            }
                        }
                        cursor.close();
                    }

                    // Runs after the row loop and over all rows, including those skipped above,
                    // folding status values 0 and 2 into 1.
                    db.execSQL("UPDATE 'MESSAGE' SET STATUS = 1 WHERE STATUS = 2 OR STATUS = 0;");
                    break;
                }
                case 6: {
                    // Order matters: moving 4 to 12 first keeps rows changed from 5 to 4 on the
                    // next line from also becoming 12. A status-11 message that step five set to
                    // type 4 ends as type 12 here.
                    db.execSQL("UPDATE 'MESSAGE' SET TYPE = 12 WHERE TYPE = 4;");
                    db.execSQL("UPDATE 'MESSAGE' SET TYPE = 4 WHERE TYPE = 5;");
                    break;
                }
                default:
                    // Reached for any starting version outside 1 to 6; all tables are dropped and
                    // recreated with the current schema, and stored data is lost.
                    DaoMaster.dropAllTables(db, true);
                    onCreate(db);
            }
        }
    }
}
