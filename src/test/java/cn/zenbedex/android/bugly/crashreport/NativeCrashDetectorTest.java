package cn.zenbedex.android.bugly.crashreport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class NativeCrashDetectorTest {

    @Test
    public void findsANativeOrJavaFrameOfTheSdkAfterItsMarker() throws Exception {
        assertTrue(NativeCrashDetector.hasCrashTrace(write(
                "pid: 1\nbacktrace:\n    #00 pc 0001a2b4  /data/app/x/lib/arm64/libtongdun.so\n")));
        assertTrue(NativeCrashDetector.hasCrashTrace(write(
                "java stacktrace:\n  at cn.zenbedex.android.Foo.bar(Foo.java:1)\n")));
        // a frame before the marker does not count
        assertFalse(NativeCrashDetector.hasCrashTrace(write(
                "#00 pc 0001a2b4  /data/libtongdun.so\nbacktrace:\n    #00 pc 00 /system/lib/libc.so\n")));
    }

    @Test
    public void onlyTheMarkerLineAndThirtyMoreAreSearched() throws Exception {
        StringBuilder sb = new StringBuilder("backtrace:\n");
        for (int i = 0; i < 30; i++) {
            sb.append("    #").append(i).append(" pc 00 /system/lib/libc.so\n");
        }
        assertFalse(NativeCrashDetector.hasCrashTrace(write(sb + "    #31 pc 00 /x/libtongdun.so\n")));
        assertTrue(NativeCrashDetector.hasCrashTrace(write(sb.substring(0, sb.lastIndexOf("    #29"))
                + "    #29 pc 00 /x/libtongdun.so\n")));
        assertFalse(NativeCrashDetector.hasCrashTrace(new File("/nonexistent/tombstone_00")));
    }

    private static File write(String text) throws Exception {
        File f = File.createTempFile("tombstone", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }
}
