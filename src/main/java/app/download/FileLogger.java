package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Appends text to a log file named after {@code name} in the temporary (app cache) folder. */
public final class FileLogger {
    private FileLogger() {
    }

    public static File fileFor(String name) {
        return new File(System.getProperty("java.io.tmpdir"), name + ".log");
    }

    public static void append(String name, String text) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(name), true);
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
        } finally {
            EncryptedFile.closeQuietly(out);
        }
    }
}
