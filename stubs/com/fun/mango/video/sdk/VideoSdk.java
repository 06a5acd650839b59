// Stand-in for the "mango video" SDK entry point (com.fun.mango.video.sdk.VideoSdk), which is not
// available; holds the application context the SDK's UI helpers (app.ads.ToastUtils) work with.
package com.fun.mango.video.sdk;

import android.content.Context;

public class VideoSdk {
    private static final VideoSdk INSTANCE = new VideoSdk();
    private Context context;

    public static VideoSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The ad slot id configured under the given name; the stand-in's slots are named by their ids. */
    public String getSid(String name) {
        return name;
    }
}
