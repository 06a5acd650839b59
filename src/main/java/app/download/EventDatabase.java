/*
 * SQLite outbox that holds one row per queued event: an autoincrement id, the event fields, a key,
 * a data id and a retry count. Each insert opens the writable database, writes one row and then
 * closes the helper again.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Local outbox of events waiting to be sent. */
public class EventDatabase extends SQLiteOpenHelper {
    private static final int VERSION = 1;
    private static final String TABLE = "events";

    public EventDatabase(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT,"
                + " category INTEGER, action INTEGER, payload TEXT, timestamp INTEGER, key TEXT,"
                + " data_id INTEGER, retries INTEGER)");
    }

    /**
     * Left empty because the schema exists only at version 1, so nothing needs to migrate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean insertRecord(String tag, int category, int action, String payload, long timestamp,
            String key, int dataId, int retries) {
        try {
            ContentValues values = new ContentValues();
            values.put("tag", tag);
            values.put("category", category);
            values.put("action", action);
            values.put("payload", payload);
            values.put("timestamp", timestamp);
            values.put("key", key);
            values.put("data_id", dataId);
            values.put("retries", retries);
            // SQLite's insert returns -1 on failure, so a row id of 0 or more means the row was
            // written.
            return getWritableDatabase().insert(TABLE, null, values) >= 0;
        } catch (Exception e) {
            return false;
        } finally {
            // Runs on both success and failure, so the database is closed after every single
            // insert.
            close();
        }
    }
}
