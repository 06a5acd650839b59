package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The host's options for the SDK: its context, version and channel, and the preferences file
 * the SDK keeps its ids in.
 */
public class SdkOptions {
    public Context context;
    public String versionName;
    public String channel;
    public int targetVersionCode;
    public int compileVersionCode;
    public int minVersionCode;
    public SharedPreferences prefs;
}
