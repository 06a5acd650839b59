/*
 * Blob key-value store over one SQLite table per owner and scope. The table name is a hash of
 * ownerId plus scope, and the key and value column names are hashes of that table name. resetTable
 * creates the table under these names through DatabaseHelper.createTablesFor. getBlob, insertBlob
 * and containsKey do single reads and inserts. writeAll applies a batch of inserts and deletes in
 * one transaction with one retry. The database handle is opened lazily and shared, and close only
 * drops it so the next call reopens it.
 */
package app.download;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.ads.StringDecoder;

public class TableStore {

    private String ownerId;
    private String scope;
    private String tableName;
    private String keyColumn;
    private String valueColumn;

    /**
     * Compiled once in writeAll and reused across batches; set back to null after a failed attempt
     * so the next attempt compiles them again.
     */
    public SQLiteStatement insertStatement = null;
    public SQLiteStatement deleteStatement = null;


    private DatabaseHelper helper;
    /**
     * volatile so that a handle set inside getDatabase's locked block is seen by threads that read
     * the field without the lock.
     */
    private volatile SQLiteDatabase database;

    /**
     * Stack traces are printed only when DebugConfig.DEBUG is set.
     */
    private boolean logErrors = DebugConfig.DEBUG;


    /**
     * meidaId becomes the scope; for example owner "u1" and scope "m" use table hash("u1m"). The
     * database is opened at once; if that fails the handle stays null and getDatabase tries again
     * later.
     */
    public TableStore(DatabaseHelper openHelper, String ownerId, String meidaId) {
        this.ownerId = ownerId;
        this.scope = meidaId;

        this.tableName = CryptoUtils.hash(this.ownerId + this.scope);
        this.keyColumn = CryptoUtils.hash(this.tableName + StringDecoder.decode(""));
        this.valueColumn = CryptoUtils.hash(this.tableName + StringDecoder.decode(""));
        this.helper = openHelper;

        database = openDatabase();
    }

    /**
     * Runs a fixed query with str and a constant as arguments. It returns true only when the first
     * column of the first row is above zero, and false when there is no row or the value is zero.
     * The cursor is closed even when the query throws, and the exception then propagates.
     */
    public static boolean tableHasScope(SQLiteDatabase database, String str) {
        boolean ret = false;
        Cursor cursor = null;
        try {
            String sql = StringDecoder.decode("");
            cursor = database.rawQuery(sql, new String[]{str, StringDecoder.decode("")});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    if (cursor.getInt(0) > 0) {
                        ret = true;
                    }
                }
            }
        } finally {
            CloseUtils.closeQuietly(cursor);
        }
        return ret;
    }

    /**
     * Handles only the first len slots and skips null ones. An entry whose value is
     * CacheStore.MISSING deletes its tag; any other entry inserts its tag and data. Any exception
     * stops the batch and gives false, leaving earlier rows in the caller's open transaction.
     * writeAll then does not mark that transaction successful, so it rolls back.
     */
    private boolean writeBatch(PooledEntry[] items, int len, SQLiteDatabase db) {
        boolean succeeded = false;
        try {
            for (int i = 0; i < len; i++) {

                PooledEntry item = items[i];
                if (item == null) continue;

                if (item.value != CacheStore.MISSING) {

                    // Indexes 1 and 2 follow writeAll's insert statement, which lists the key
                    // column before the value column.
                    insertStatement.bindString(1, item.tag);
                    insertStatement.bindBlob(2, item.data);

                    insertStatement.execute();

                    // Bindings are cleared after each execution, so the reused statement starts
                    // empty for the next entry.
                    insertStatement.clearBindings();
                } else {

                    deleteStatement.bindString(1, item.tag);
                    deleteStatement.execute();
                    deleteStatement.clearBindings();
                }
            }

            succeeded = true;
        } catch (Exception ex) {
            return false;
        }

        return succeeded;
    }


    /**
     * Any exception from the helper yields null instead of propagating; callers handle a null
     * handle themselves.
     */
    private SQLiteDatabase openDatabase() {
        SQLiteDatabase database = null;

        try {
            database = helper.getWritableDatabase();
        } catch (Exception ex) {
            database = null;
        }

        return database;
    }

    /**
     * Returns the row id from SQLiteDatabase.insert, which is -1 when the insert fails. It returns
     * 0 when an exception is thrown here, including on a null handle. Callers therefore treat any
     * value at or below 0 as failure.
     */
    public long insertBlob(String tag, byte[] value) {
        long rowId = 0L;

        try {
            SQLiteDatabase db = getDatabase();
            ContentValues values = new ContentValues();
            values.put(this.keyColumn, tag);
            values.put(this.valueColumn, value);

            rowId = db.insert(this.tableName, null, values);
        } catch (Exception ex) {
            if (logErrors) {
                ex.printStackTrace();
            }
        }

        return rowId;
    }

    /**
     * Only drops the cached handle, under the same lock getDatabase uses; the database itself is
     * not closed here, and the next getDatabase call fetches it from the helper again.
     */
    public void close() {
        synchronized (this) {
            database = null;
        }
    }

    /**
     * Returns the value of the first row whose key column matches tag, or null when none matches
     * or the query fails. NoSuchMethodError is an Error, not an Exception, so it needs its own
     * catch.
     */
    public byte[] getBlob(String tag) {
        byte[] result = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try {
            db = getDatabase();
            String[] columns = new String[]{this.valueColumn};
            String selection = this.keyColumn + StringDecoder.decode("");
            String[] selectionArgs = new String[]{tag};
            cursor = db.query(this.tableName, columns, selection, selectionArgs, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    int idx = cursor.getColumnIndex(this.valueColumn);

                    result = cursor.getBlob(idx);
                }
            }
        } catch (Exception ex) {
            if (logErrors) {
                ex.printStackTrace();
            }
        } catch (NoSuchMethodError ex) {
            if (logErrors) {
                ex.printStackTrace();
            }
        } finally {
            CloseUtils.closeQuietly(cursor);
        }

        return result;
    }

    /**
     * Checks this store's table name through tableHasScope; any error, including a null handle,
     * reads as false.
     */
    public boolean tableExists() {
        boolean ret = false;
        try {
            SQLiteDatabase db = getDatabase();
            ret = tableHasScope(db, this.tableName);
        } catch (Exception ex) {
            ret = false;
            if (logErrors) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Runs a query built from the table and key column with tag as its argument; true only when
     * the first column of the first row is above zero, false on no row, zero or any error.
     */
    public boolean containsKey(String tag) {
        boolean result = false;
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getDatabase();
            String sql = StringDecoder.decode("") + this.tableName + StringDecoder.decode("") + this.keyColumn + StringDecoder.decode("");
            cursor = db.rawQuery(sql, new String[]{tag});
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    if (cursor.getInt(0) > 0) {
                        result = true;
                    }
                }
            }
        } catch (Exception ex) {
            result = false;
            if (logErrors) {
                ex.printStackTrace();
            }
        } finally {
            CloseUtils.closeQuietly(cursor);
        }

        return result;
    }

    //return state of transaction
    public boolean writeAll(PooledEntry[] entries, int fileCacheEntryl_index) {
        // Returns true once a whole batch commits, and false after two failed attempts. For
        // example, if attempt 1 fails, retryTimes is 1 and the loop repeats. If attempt 2 also
        // fails, retryTimes is 2 and the method returns false; if it succeeds, the method returns
        // true. fileCacheEntryl_index is the slot count passed to writeBatch.
        int retryTimes = 0;
        boolean succeeded = true;

        // Fetched only once, so a null handle makes every attempt throw, and the method returns
        // false after two tries.
        SQLiteDatabase db = getDatabase();

        do {
            retryTimes++;

            try {
                if (this.insertStatement == null) {
                    //build statement
                    this.insertStatement = db.compileStatement(StringDecoder.decode("") + this.tableName + StringDecoder.decode("") +
                            this.keyColumn + StringDecoder.decode("") + this.valueColumn + StringDecoder.decode(""));
                }

                if (deleteStatement == null) {
                    //build statement
                    this.deleteStatement = db.compileStatement(StringDecoder.decode("") + this.tableName + StringDecoder.decode("") +
                            this.keyColumn + StringDecoder.decode(""));
                }

                //begin transaction
                db.beginTransaction();

                //write data to database
                succeeded = writeBatch(entries, fileCacheEntryl_index, db);

                //if write succeeeded, set as successful
                if (succeeded) {
                    db.setTransactionSuccessful();
                }
            } catch (Exception ex) {
                // Only failures raised here, while compiling, beginning the transaction or marking
                // it successful, drop the statements for recompiling; a failure caught inside
                // writeBatch keeps them.
                this.insertStatement = null;
                this.deleteStatement = null;
                succeeded = false;
            } finally {
                if (db != null) {
                    // Without setTransactionSuccessful, endTransaction rolls back everything
                    // writeBatch did in this attempt.
                    db.endTransaction();
                }
            }

            if (!succeeded) {
                if (retryTimes >= 2) {

                    return false;
                }
            }

        } while (!succeeded); // retry so that update can continue despite failures.

        return succeeded;
    }

    public boolean writeBatchFallback(PooledEntry[] items, int len) {
        return false;
    }

    /**
     * Sets up this store's table through DatabaseHelper.createTablesFor in one transaction;
     * returns false when anything throws, and the transaction then rolls back.
     */
    public boolean resetTable() {

        SQLiteDatabase db = null;
        try {

            db = getDatabase();
            db.beginTransaction();

            this.helper.createTablesFor(db, this.tableName);
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            if (logErrors) {
                ex.printStackTrace();
            }
            return false;
        } finally {
            if (db != null) {


                try {
                    db.endTransaction();
                } catch (IllegalStateException e) {
                    //ok in this context
                }


            }
        }
        return true;
    }

    /**
     * Double-checked open: the lock is taken only while the handle is null, and if openDatabase
     * fails the field stays null so the next call tries again.
     */
    public SQLiteDatabase getDatabase() {
        if (database == null) {

            synchronized (this) {
                if (database == null) {
                    database = openDatabase();
                }
            }
        }

        return database;
    }

}
