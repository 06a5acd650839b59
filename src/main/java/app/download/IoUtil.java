/*
 * Close helpers for a cursor and for any SQLiteClosable; both delegate to
 * EncryptedFile.closeQuietly.
 */
package app.download;

import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;

public final class IoUtil {
    private IoUtil() {
    }

    public static void closeCursor(Cursor cursor) {
        EncryptedFile.closeQuietly(cursor);
    }

    public static void closeSqlClosable(SQLiteClosable closable) {
        EncryptedFile.closeQuietly(closable);
    }
}
