// Stand-in for the video SDK's logger: debug lines go to logcat.
package app.ads;

import android.util.Log;

public class LogUtils {
    public static void debug(String message) {
        Log.d("VideoSdk", message);
    }
}
