/*
 * Builds WHERE clauses of "column = ?" terms joined by AND, and uses them for parameterised
 * updates and for max queries. It also trims a table down to its rows with the highest ids.
 */
package app.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Small SQL helpers of the crash store; values go in as parameters. */
public final class SqliteHelper {
    /** Rows a table keeps; older ones (lowest ids) go first. */
    public static final int MAX_ROWS = 100;

    private SqliteHelper() {
    }

    public static void closeQuietly(SQLiteDatabase db) {
        EncryptedFile.closeQuietly(db);
    }

    /**
     * For {"a", "b"} this gives "a = ? AND b = ?"; an empty array gives an empty string, so the
     * update or query then matches every row.
     */
    private static String where(String[] columns) {
        StringBuilder sb = new StringBuilder();
        for (String column : columns) {
            if (sb.length() > 0) {
                sb.append(" AND ");
            }
            sb.append(column).append(" = ?");
        }
        return sb.toString();
    }

    public static int updateRow(SQLiteDatabase db, String table, String[] setColumns, String[] setValues,
            String[] whereColumns, String[] whereValues) {
        ContentValues values = new ContentValues();
        // setValues must be at least as long as setColumns, and each value is stored as a string.
        for (int i = 0; i < setColumns.length; i++) {
            values.put(setColumns[i], setValues[i]);
        }
        // Returns the number of rows changed.
        return db.update(table, values, where(whereColumns), whereValues);
    }

    public static void trimOldRows(Context context, SQLiteDatabase db, String table, String idColumn) {
        // Keeps only the MAX_ROWS - 1 (99) highest ids and deletes every other row; the context
        // argument is not used.
        db.execSQL("DELETE FROM " + table + " WHERE " + idColumn + " NOT IN (SELECT " + idColumn
                + " FROM " + table + " ORDER BY " + idColumn + " DESC LIMIT ?)", new Object[]{MAX_ROWS - 1});
    }

    /** Largest value of the first return column over the matching rows, or -1 if none match. */
    public static long queryMaxLong(SQLiteDatabase db, String table, String[] returnColumns,
            String[] whereColumns, String[] whereValues) {
        long max = -1L;
        Cursor cursor = null;
        try {
            cursor = db.query(table, returnColumns, where(whereColumns), whereValues, null, null, null);
            while (cursor.moveToNext()) {
                // Because the maximum starts at -1, matching rows whose values are all -1 or below
                // also give -1.
                max = Math.max(max, cursor.getLong(0));
            }
        } catch (Exception e) {
            // A failed query resets the result to -1, even if some rows were already read.
            max = -1L;
        } finally {
            EncryptedFile.closeQuietly(cursor);
        }
        return max;
    }
}
