package app.download;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The crash job writes the log, then stops when it counts the signature: the crash database's
 * name is a hidden (empty) string, so it cannot open and no event is queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private File log;

    @Before
    public void clearLog() {
        log = FileLogger.fileFor(app.getPackageName());
        log.delete();
    }

    private String readLog() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void uncaughtCrashIsLoggedAndPassedOn() throws Exception {
        Throwable[] seen = new Throwable[1];
        Thread.UncaughtExceptionHandler previous = (t, e) -> seen[0] = e;
        Thread.setDefaultUncaughtExceptionHandler(previous);
        CrashHandler handler = CrashHandler.getInstance(app);
        handler.install();
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());

        IllegalStateException crash = new IllegalStateException("boom");
        handler.uncaughtException(Thread.currentThread(), crash);

        assertSame(crash, seen[0]);
        String text = readLog();
        assertTrue(text.contains("boom"));
        assertTrue(text.contains(IllegalStateException.class.getName()));
        assertTrue(text.contains("uncaughtCrashIsLoggedAndPassedOn"));
        handler.restoreDefaultHandler();
        assertSame(previous, Thread.getDefaultUncaughtExceptionHandler());
    }

    /** With a filter, the trace ends after the last frame of the matching run. */
    @Test
    public void filterCutsTraceAfterMatchingFrames() throws Exception {
        CrashHandler handler = CrashHandler.getInstance(app);
        handler.setFilter(true, "^app\\.download\\.");
        try {
            handler.handleException(new RuntimeException("cut", null));
            fail("the crash store opened");
        } catch (RuntimeException stop) {
            // the signature count stops at the hidden database name
        }
        String text = readLog();
        assertTrue(text.contains("filterCutsTraceAfterMatchingFrames"));
        assertFalse(text.contains("org.junit"));
        handler.setFilter(false, "");
    }
}
