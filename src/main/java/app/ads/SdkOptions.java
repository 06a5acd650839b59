package app.ads;

import android.content.Context;

/** The host app's options for the SDK: its context, version and channel (0/null: read the package). */
public class SdkOptions {
    public Context context;
    public String versionName;
    public String channel;
    public int targetVersionCode;
    public int compileVersionCode;
    public int minVersionCode;
}
