/*
 * File helpers for creating directories, closing streams quietly and looking up free space.
 */
package app.download;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;

public final class FileUtil {
    private FileUtil() {
    }

    public static boolean ensureDir(File dir) {
        // True if the directory already exists or was just created; false if a file blocks the
        // path or creation fails.
        return dir.isDirectory() || dir.mkdirs();
    }

    public static void closeStream(Closeable closeable) {
        EncryptedFile.closeQuietly(closeable);
    }

    /** Free bytes on the file system that holds {@code root}. */
    public static long availableBytes(File root) {
        StatFs stat = new StatFs(root.getPath());
        return stat.getAvailableBytes();
    }
}
