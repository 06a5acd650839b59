/*
 * SQLiteOpenHelper at schema version 1 that sets up the store's tables under hashed names.
 * onCreate makes one default table named from the database name. createTablesFor, which
 * TableStore.resetTable calls inside a transaction, sets up a table for a given name. In both, the
 * column names are hashes of the table name plus a suffix, the same pattern TableStore's
 * constructor uses for its key and value columns. The two must stay in step for TableStore's
 * inserts and queries to match these columns.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import app.ads.StringDecoder;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DB_VERSION = 1;

    private String name;

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, DB_VERSION);
        this.name = name;
    }

    /**
     * Executes two SQL statements built from senderTab and the hashed column names; the second
     * uses senderTab twice but only the key column. Any SQL error propagates, and resetTable then
     * returns false and its transaction rolls back.
     */
    public void createTablesFor(SQLiteDatabase db, String senderTab) {
        String principalKeyColumn = CryptoUtils.hash(senderTab + StringDecoder.decode(""));
        String valueKeyColumn = CryptoUtils.hash(senderTab + StringDecoder.decode(""));

        String sql = StringDecoder.decode("") +
                senderTab + StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + principalKeyColumn + StringDecoder.decode("") +
                valueKeyColumn + StringDecoder.decode("");

        db.execSQL(sql);

        sql = StringDecoder.decode("") +
                senderTab +
                StringDecoder.decode("") +
                senderTab +
                StringDecoder.decode("") + principalKeyColumn +
                StringDecoder.decode("");

        db.execSQL(sql);
    }

    /**
     * Nothing migrates between versions, so raising DB_VERSION leaves existing tables as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The default table is named from name, the value passed to the constructor.
        String defaultTableName = CryptoUtils.hash(name + StringDecoder.decode(""));

        String principalKeyColumn = CryptoUtils.hash(defaultTableName + StringDecoder.decode(""));
        String valueKeyColumn = CryptoUtils.hash(defaultTableName + StringDecoder.decode(""));

        String sql = StringDecoder.decode("") +
                defaultTableName + StringDecoder.decode("") + StringDecoder.decode("") +
                StringDecoder.decode("") + principalKeyColumn + StringDecoder.decode("") +
                valueKeyColumn + StringDecoder.decode("");
        db.execSQL(sql);
    }

    @Override
    public void close() {
        // getWritableDatabase opens the database if it is not open yet, before the handle goes to
        // CloseUtils.
        CloseUtils.closeDatabase(getWritableDatabase());
    }

    public static final class TableColumns implements BaseColumns {

        public static final String COLUMN_NAME = StringDecoder.decode("");
        public static final String COLUMN_SALT = StringDecoder.decode("");
        public static final String COLUMN_WRAPPED_KEY = StringDecoder.decode("");
        public static final String COLUMN_IV = StringDecoder.decode("");
        public static final String COLUMN_SCOPE = StringDecoder.decode("");
        public static final String COLUMN_VALUE = StringDecoder.decode("");

    }

}
