// Stand-in for the core-library desugaring runtime's `j$.util.DesugarTimeZone` (that runtime is
// not on Maven Central): on this platform TimeZone itself does the job.
package j$.util;

import java.util.TimeZone;

public final class DesugarTimeZone {
    private DesugarTimeZone() {
    }

    public static TimeZone getTimeZone(String id) {
        return TimeZone.getTimeZone(id);
    }
}
