/*
 * Named close helpers for a cursor and a database; both delegate to EncryptedFile.closeQuietly.
 */
package app.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class CloseUtils {
    private CloseUtils() {
    }

    public static void closeQuietly(Cursor cursor) {
        EncryptedFile.closeQuietly(cursor);
    }

    public static void closeDatabase(SQLiteDatabase db) {
        EncryptedFile.closeQuietly(db);
    }
}
