/*
 * Stores one SQLite row per distinct crash, keyed by version name, version code and stack hash,
 * with a count and a last-sent time. CrashHandler calls countReports and getLastSentTime to decide
 * what to do, then saveReport, updateCount or markSent, and finally deleteExpired. Each method
 * opens the database from DbHelper and closes it before returning. The same table name names both
 * the database file and its table.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public final class CrashStore {

    private static final String DB_NAME_KEY = app.ads.StringDecoder.decode("");

    public static final String ID_COLUMN = app.ads.StringDecoder.decode("");
    public static final String STACK_COLUMN = app.ads.StringDecoder.decode("");
    public static final String COUNT_COLUMN = app.ads.StringDecoder.decode("");
    public static final String TIME_COLUMN = app.ads.StringDecoder.decode("");
    public static final String PACKAGE_COLUMN = app.ads.StringDecoder.decode("");
    public static final String VERSION_COLUMN = app.ads.StringDecoder.decode("");
    /**
     * Key values in every lookup and update must be listed in this order: version name, version
     * code, stack hash.
     */
    private String[] KEY_COLUMNS = { PACKAGE_COLUMN, VERSION_COLUMN, STACK_COLUMN } ;
    /**
     * The columns markSent resets, in the order of its new values.
     */
    private String[] NEW_ENTRY_COLUMNS = { COUNT_COLUMN, TIME_COLUMN };
    /**
     * 1000 × 60 × 60 × 24 × 30 = 2,592,000,000 ms, thirty days.
     */
    public static final Long MAX_AGE_MS = (1000L * 60 * 60 * 24 * 30);
    private String tableName;

    private DbHelper helper;
    private Context appContext;

    /**
     * The name is passed to DbHelper as the database file name, and DbHelper uses it in its table
     * SQL too.
     */
    public CrashStore(Context ctx, String tableName) {

        helper = new DbHelper(ctx, tableName);

        this.appContext = ctx;
        this.tableName = tableName;

    }

    /**
     * Deletes rows using a cutoff of now minus thirty days as the one bound argument. Errors are
     * swallowed.
     */
    public void deleteExpired() {

        SQLiteDatabase db = null;

        try {

            db = helper.getWritableDatabase();
            // For example, now = 3,000,000,000 gives a cutoff of 408,000,000.
            String oldTime = String.valueOf(System.currentTimeMillis() - MAX_AGE_MS);

            String[] where = { oldTime };
            db.delete(tableName, app.ads.StringDecoder.decode(""), where);


        } catch (Exception e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        } finally {

            SqliteHelper.closeQuietly(db);

        }

    }

    /**
     * Overwrites the count of the row matching the report's key; a report with no row changes
     * nothing.
     */
    public void updateCount(CrashReport2 report, long newCount) {

        SQLiteDatabase db = null;

        try {

            db = helper.getWritableDatabase();

            // set count
            String[] dstColumn = { COUNT_COLUMN };
            // The count is bound as text.
            String[] newValue = { String.valueOf(newCount) };

            // if same stack
            String[] keyValue = { report.getVersionName(), String.valueOf(report.getVersionCode()), report.getStackTrace() };

            // Errors are swallowed, so a failed update leaves the old count in place without
            // signalling it.
            SqliteHelper.updateRow(db, tableName, dstColumn, newValue, KEY_COLUMNS, keyValue);

        } catch (Exception e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        } finally {

            SqliteHelper.closeQuietly(db);

        }

    }

    /**
     * Inserts a new row with count 1 and the current time, after trimming old rows through
     * SqliteHelper. Returns true only if insert gave a row id.
     */
    public boolean saveReport(CrashReport2 report) {

        boolean ret = false;
        SQLiteDatabase db = null;

        try {

            db = helper.getWritableDatabase();
            // Trimming runs before the insert, so the new row itself is not removed.
            SqliteHelper.trimOldRows(this.appContext, db,
                    tableName, ID_COLUMN);

            ContentValues vals = new ContentValues();

            vals.put(STACK_COLUMN, report.getStackTrace());
            vals.put(COUNT_COLUMN, 1);
            vals.put(TIME_COLUMN, System.currentTimeMillis());
            // The version name goes into PACKAGE_COLUMN, matching the key order used by every
            // lookup.
            vals.put(PACKAGE_COLUMN, report.getVersionName());
            vals.put(VERSION_COLUMN, report.getVersionCode());

            long result = db.insert(tableName, null, vals);

            // SQLiteDatabase.insert returns -1 on failure.
            ret =  result >= 0;

        } catch (SQLiteException e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        } finally {

            SqliteHelper.closeQuietly(db);

        }

        return ret;

    }

    /**
     * Returns the largest count among matching rows. CrashHandler treats -1 as no stored crash.
     * There is no catch, so a database error reaches the caller.
     */
    public long countReports(CrashReport2 report) {

        SQLiteDatabase rdb = null;
        long numreports = -1L;

        try {

            rdb = helper.getReadableDatabase();

            String[] returnColumns = { COUNT_COLUMN };
            String[] keyValue = { report.getVersionName(), String.valueOf(report.getVersionCode()), report.getStackTrace() };

            // Uses the same key as updateCount and markSent, so these methods always address the
            // same row.
            numreports = SqliteHelper.queryMaxLong(rdb, tableName, returnColumns, KEY_COLUMNS, keyValue);

        } finally {

            SqliteHelper.closeQuietly(rdb);

        }

        return numreports;

    }

    /**
     * Returns the largest stored time for the crash's key. The value is set to now by saveReport
     * and markSent, and there is no catch.
     */
    public long getLastSentTime(CrashReport2 report) {

        SQLiteDatabase rdb = null;
        long lastSent = -1L;

        try {

            rdb = helper.getReadableDatabase();

            String returnColumns[] = { TIME_COLUMN };
            String keyValue[] = { report.getVersionName(), String.valueOf(report.getVersionCode()), report.getStackTrace() };

            lastSent = SqliteHelper.queryMaxLong(rdb, tableName, returnColumns, KEY_COLUMNS, keyValue);

        } finally {

            SqliteHelper.closeQuietly(rdb);

        }

        return lastSent;

    }

    /**
     * Resets the count to 0 and sets the time to now for the matching row, after a summary has
     * been queued.
     */
    public void markSent(CrashReport2 report) {

        SQLiteDatabase db = null;

        try {

            db = helper.getWritableDatabase();

            String dstcolumns[] = NEW_ENTRY_COLUMNS;
            // Values follow NEW_ENTRY_COLUMNS order: count, then time.
            String newValues[] = { String.valueOf(0), String.valueOf(System.currentTimeMillis()) };
            String keyValue[] = { report.getVersionName(), String.valueOf(report.getVersionCode()), report.getStackTrace() };

            SqliteHelper.updateRow(db, tableName, dstcolumns, newValues, KEY_COLUMNS, keyValue);

        } catch (Exception e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        } finally {

            SqliteHelper.closeQuietly(db);

        }

    }

    // -- end action methods -- //

    // helper class
    public class DbHelper extends SQLiteOpenHelper {

        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases.
         */
        private static final int DB_VERSION = 2;
        private String dbName;
        private final String schemaTag = app.ads.StringDecoder.decode("");
        private String createTableSql;
        private String createIndexSql;

        public DbHelper(Context context, String name) {

            // The name passed here is both the database file and, in the SQL below, the table
            // name.
            super(context, name, null, DB_VERSION);

            this.dbName = name;

            // The table and index statements are built once, so onCreate and onUpgrade use the
            // same schema.
            createTableSql = app.ads.StringDecoder.decode("") + this.dbName + app.ads.StringDecoder.decode("") +
                    ID_COLUMN + app.ads.StringDecoder.decode("") +
                    STACK_COLUMN + app.ads.StringDecoder.decode("") +
                    COUNT_COLUMN + app.ads.StringDecoder.decode("") +
                    TIME_COLUMN + app.ads.StringDecoder.decode("") +
                    PACKAGE_COLUMN + app.ads.StringDecoder.decode("") +
                    VERSION_COLUMN + app.ads.StringDecoder.decode("");

            createIndexSql = app.ads.StringDecoder.decode("") + dbName +
                    app.ads.StringDecoder.decode("") + STACK_COLUMN +
                    app.ads.StringDecoder.decode("") + PACKAGE_COLUMN +
                    app.ads.StringDecoder.decode("") + VERSION_COLUMN +
                    app.ads.StringDecoder.decode("");

        }

        /**
         * Runs only when the database file does not yet exist.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(createTableSql);
            db.execSQL(createIndexSql);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            if (CommonUtils.DEBUG) {
                String message = app.ads.StringDecoder.decode("") + oldVersion + app.ads.StringDecoder.decode("") + newVersion + app.ads.StringDecoder.decode("");
            }

            // Runs a statement built from the table name, then builds the table and index again as
            // onCreate does.
            db.execSQL(app.ads.StringDecoder.decode("") + this.dbName);
            db.execSQL(createTableSql);
            db.execSQL(createIndexSql);

        }

    } // end helper

}
