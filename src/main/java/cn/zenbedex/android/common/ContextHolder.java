/*
 * Holds one static Context for the whole process; it stays null until setContext is first called
 * with a non-null value.
 */
package cn.zenbedex.android.common;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context aContext) {
        // Only the first non-null Context is kept, and later calls are silently ignored.
        if (context == null) {
            context = aContext;
        }
    }
}
