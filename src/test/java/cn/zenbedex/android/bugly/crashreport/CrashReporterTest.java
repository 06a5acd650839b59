package cn.zenbedex.android.bugly.crashreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cn.zenbedex.android.bugly.config.Constants;
import cn.zenbedex.android.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Test
    public void writesTheTraceOfAnSdkCrashOnlyToTheLogFile() throws Exception {
        ContextHolder.setContext(RuntimeEnvironment.getApplication());
        // ContextHolder keeps the first context it was given, which may be an earlier test's.
        Context context = ContextHolder.getContext();
        File log = SdkUtils.getLogFile(context, Constants.getMarker());
        log.delete();
        Throwable other = new IllegalStateException("app");
        other.setStackTrace(new StackTraceElement[]{new StackTraceElement("com.app.Main", "run", "Main.java", 1)});
        new CrashReporter().handleCrash(other);
        assertFalse(log.exists());
        new CrashReporter().handleCrash(new IllegalStateException("sdk"));
        String trace = new String(Files.readAllBytes(log.toPath()));
        assertTrue(trace.contains("IllegalStateException: sdk"));
        assertTrue(trace.contains("CrashReporterTest.writesTheTraceOfAnSdkCrashOnlyToTheLogFile"));
    }
}
